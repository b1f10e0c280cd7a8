/*
 * Installs the threshold-based dismiss detector on an overlay's pointer input.
 */
package com.lanrano.overlay

import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.dismissGesture(
    policy: OverlayDismissPolicy,
    controller: OverlayController,
    item: OverlayItem,
) {
    // Summed |dx| + |dy| beyond which the gesture counts as a drag rather than a tap
    val dragThreshold = 10f
    // awaitEachGesture restarts the detector after each gesture ends, so every new touch is judged
    // afresh.
    awaitEachGesture { awaitDismissGesture(policy, controller, item, dragThreshold) }
}
