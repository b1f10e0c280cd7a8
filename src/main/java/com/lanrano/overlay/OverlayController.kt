/*
 * Keeps the stack of overlay items that OverlayHost draws above the app content. show adds an
 * item and returns its id; dismiss marks it exiting and reports it to its onDismiss; the host
 * removes it once the exit animation ends. The list is snapshot state, so the host recomposes on
 * every change.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.lanrano.foundation.interaction.LastActivated
import com.tencent.kuikly.compose.ui.geometry.Rect

class OverlayController {
    private val stack = mutableStateListOf<OverlayItem>()
    private var nextId = 1L

    /** Items in show order; later items draw above earlier ones of equal zIndex. */
    internal val items: List<OverlayItem> get() = stack

    /**
     * Shows [content] as a new item and returns its id. [anchor] is the rectangle (root pixels) an
     * anchored placement sits next to; touches inside [contentContainerRect] pass through the
     * outside-tap layer to the content below. [onDismiss] runs once when the item is dismissed.
     */
    fun show(
        anchor: Rect? = null,
        options: OverlayOptions = OverlayOptions(),
        onDismiss: (() -> Unit)? = null,
        contentContainerRect: Rect? = null,
        content: @Composable () -> Unit,
    ): Long {
        val id = nextId++
        stack.add(
            OverlayItem(
                id = id,
                anchor = mutableStateOf(anchor),
                passThrough = mutableStateOf(contentContainerRect),
                returnFocus = LastActivated.view,
                options = options,
                content = content,
                onDismiss = onDismiss,
            ),
        )
        return id
    }

    /**
     * Starts the exit of item [id] and calls its onDismiss. Does nothing for an unknown id or an
     * item that is already exiting.
     */
    fun dismiss(id: Long) {
        val item = stack.firstOrNull { it.id == id } ?: return
        if (item.exiting.value) return
        item.exiting.value = true
        item.onDismiss?.invoke()
    }

    /** Drops item [id] from the stack; the host calls it when the exit animation has finished. */
    internal fun remove(id: Long) {
        stack.removeAll { it.id == id }
    }

    /** Moves item [id] to a new [anchor] and pass-through rectangle. */
    fun updateAnchor(
        id: Long,
        anchor: Rect,
        passThrough: Rect?,
    ) {
        val item = stack.firstOrNull { it.id == id } ?: return
        item.anchor.value = anchor
        item.passThrough.value = passThrough
    }
}
