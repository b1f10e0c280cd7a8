package com.lanrano.components.searchbar

import androidx.compose.runtime.MutableState
import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.ui.focus.FocusManager
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputScope
import com.tencent.kuikly.compose.ui.input.pointer.positionChange
import com.tencent.kuikly.compose.ui.platform.SoftwareKeyboardController
import kotlin.math.abs

/**
 * A tap requests focus for the search field; a drag beyond the threshold
 * clears focus and hides the keyboard instead.
 */
internal suspend fun PointerInputScope.searchBarPointerInput(
    enabled: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusRequestTick: MutableState<Int>,
) {
    if (!enabled) return
    // Compared against summed absolute x and y movement: moves of 6 then 5 total 11, past 10.
    val dragThreshold = 10f
    awaitEachGesture {
        var drag = 0f
        var dragged = false
        // The down counts even if another handler already consumed it.
        awaitFirstDown(requireUnconsumed = false)
        while (true) {
            val event = awaitPointerEvent()
            // The gesture ends on release or on an event with no changes.
            val change = event.changes.firstOrNull() ?: break
            if (!change.pressed) break
            val delta = change.positionChange()
            drag += abs(delta.x) + abs(delta.y)
            // The flag clears focus and hides the keyboard once per gesture.
            if (!dragged && drag > dragThreshold) {
                dragged = true
                focusManager.clearFocus(force = true)
                keyboardController?.hide()
            }
        }
        // Focus is requested only after release, and only if no drag crossed the threshold.
        if (!dragged) requestSearchFocus(enabled, focusRequestTick)
    }
}

/** Bumps the focus counter that SearchBar's effect watches; a disabled bar is left alone. */
internal fun requestSearchFocus(enabled: Boolean, tick: MutableState<Int>) {
    if (enabled) tick.value += 1
}
