/*
 * How one overlay item is placed, drawn and dismissed. OverlayHost reads every field: placement
 * and the offsets feed computeOffset, modal and maskColor decide the scrim, passThroughOutside lets
 * touches outside the item reach the content below.
 */
package com.lanrano.overlay

import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

data class OverlayOptions(
    val placement: OverlayPlacement = OverlayPlacement.Center,
    /** Gap from the anchor; positive values move the item away from it. */
    val offsetX: Dp = 0.dp,
    val offsetY: Dp = 0.dp,
    /** Draws a scrim (maskColor, else OverlayDefaults.scrimColor) under the item. */
    val modal: Boolean = false,
    /** Flips the item to the opposite side of its anchor when it fits better there. */
    val autoFlip: Boolean = true,
    /** Colour of the scrim under the item; a non-null value draws one even when not modal. */
    val maskColor: Color? = null,
    /** Added to the base z-index of overlay items; equal values stack in show order. */
    val zIndex: Float = 0f,
    /** Lets touches outside the item reach the content below. */
    val passThroughOutside: Boolean = false,
    /** Clears focus and hides the software keyboard once the item shows. */
    val dismissKeyboardOnShow: Boolean = false,
    /** Fullscreen items only: keep the content inside the safe area on that side. */
    val safeAreaTop: Boolean = false,
    val safeAreaBottom: Boolean = false,
    val safeAreaLeft: Boolean = false,
    val safeAreaRight: Boolean = false,
    val dismissPolicy: OverlayDismissPolicy = OverlayDismissPolicy(),
    /** Null takes the default, [OverlayTransition.Fade]. */
    val transition: OverlayTransition? = null,
) {
    val resolvedTransition: OverlayTransition
        get() = transition ?: OverlayTransition.Fade
}
