// Stand-in for Kuikly's com.tencent.kuikly.compose.BackHandler on Compose Desktop, which has no system back.
// Handlers form a stack: the newest enabled one runs when the host reports a back press through
// BackPressDispatcher.dispatch() (a desktop host maps the Escape key to it).
package com.tencent.kuikly.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

object BackPressDispatcher {
    internal class Entry(var enabled: Boolean, var onBack: () -> Unit)

    private val entries = mutableListOf<Entry>()

    internal fun add(entry: Entry) = synchronized(entries) { entries.add(entry) }

    internal fun remove(entry: Entry) = synchronized(entries) { entries.remove(entry) }

    /** Runs the newest enabled handler; false when there is none, so the host may handle the press itself. */
    fun dispatch(): Boolean {
        val top = synchronized(entries) { entries.lastOrNull { it.enabled } } ?: return false
        top.onBack()
        return true
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val entry = remember { BackPressDispatcher.Entry(enabled) { currentOnBack.value() } }
    SideEffect { entry.enabled = enabled }
    DisposableEffect(entry) {
        BackPressDispatcher.add(entry)
        onDispose { BackPressDispatcher.remove(entry) }
    }
}
