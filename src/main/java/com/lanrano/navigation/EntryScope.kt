/*
 * Declares what an entry's content can read: its entry, controller, top and foreground flags,
 * coroutine scope and retained values.
 */
package com.lanrano.navigation

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope

@Stable
public interface EntryScope<R : NavRoute> {
    public val entry: NavEntry<R>
    public val controller: NavigatorController<R>
    public val isTop: Boolean
    public val isForeground: Boolean
    public val entryCoroutineScope: CoroutineScope

    public fun <T : Any> retain(key: String = "", factory: () -> T): T
}
