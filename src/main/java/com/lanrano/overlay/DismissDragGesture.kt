/*
 * Judges one touch gesture on an overlay and decides whether it dismisses the overlay. Movement is
 * summed from the first down until release. A drag past the threshold dismisses under the scroll
 * policy, and a release without any drag dismisses under the outside-click policy.
 */
package com.lanrano.overlay

import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.ui.input.pointer.AwaitPointerEventScope
import com.tencent.kuikly.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.awaitDismissGesture(
    policy: OverlayDismissPolicy,
    controller: OverlayController,
    item: OverlayItem,
    dragThreshold: Float,
) {
    awaitFirstDown(requireUnconsumed = false)
    var dragged = false
    var travelled = 0f
    while (true) {
        val pointer = awaitPointerEvent().changes.firstOrNull() ?: return
        if (!pointer.pressed) break // pointer-up → tap (maybe outside-click)
        val delta = pointer.positionChange()
        // Movement is measured as summed |dx| + |dy|, so a change of (3, -4) adds 7.
        travelled += kotlin.math.abs(delta.x) + kotlin.math.abs(delta.y)
        if (!dragged && travelled > dragThreshold) {
            dragged = true
            // A drag past the threshold dismisses when scroll dismissal is enabled
            if (policy.scroll) controller.dismiss(item.id)
        }
    }
    // Reached only on release, so a gesture already counted as a drag is never also treated as a
    // tap.
    if (!dragged && policy.outsideClick) controller.dismiss(item.id)
}
