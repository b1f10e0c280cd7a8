/*
 * Dismisses the overlay on a tap only when the outside-click policy allows it, with no drag
 * tracking.
 */
package com.lanrano.overlay

import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.fullscreenDismiss(
    policy: OverlayDismissPolicy,
    controller: OverlayController,
    item: OverlayItem,
) = detectTapGestures(onTap = { if (policy.outsideClick) controller.dismiss(item.id) })
