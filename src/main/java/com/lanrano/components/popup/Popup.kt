/*
 * Drives one overlay entry from two inputs, a visibility flag and the anchor's bounds. An effect
 * keyed on visibility opens the overlay through the controller from the composition and stores the
 * returned id and the bounds it used. A second effect, keyed on the bounds, compares new bounds
 * with that stored snapshot. A dispose hook closes whatever id is still held.
 */
package com.lanrano.components.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

import kotlin.math.abs

/**
 * Headless anchored popup mechanism.
 *
 * Opens an overlay through the current overlay controller while `visible` is true, closes it
 * when `visible` turns false, dismisses it once the anchor drifts away from where it was
 * opened, and closes it when the host leaves the composition. Consumers only supply the
 * open/anchorBounds state, the popup content and placement options.
 *
 * `surface` lets the consumer decide whether `content` is wrapped in [PopupSurface] or passes
 * through raw.
 */
internal object Popup {
    /**
     * Placement, offsets, autoFlip, dismissOnOutside and surface are read only when the overlay
     * opens, so changing them while it is open has no effect until visible turns false and then
     * true again.
     */
    @Composable
    fun Host(
        visible: Boolean,
        anchorBounds: Rect?,
        placement: OverlayPlacement = OverlayPlacement.BottomLeft,
        offsetX: Dp = 0.dp,
        offsetY: Dp = ControlGeometry.overlayOffset,
        dismissOnOutside: Boolean = true,
        autoFlip: Boolean = true,
        onDismiss: () -> Unit = {},
        surface: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        val controller = LocalOverlayController.current
        var overlayId by remember { mutableStateOf<Long?>(null) }
        var anchorBoundsWhenOpened by remember { mutableStateOf<Rect?>(null) }
        // Wrapping onDismiss and content in updated state lets the open overlay call the newest
        // lambdas without being reopened on recomposition.
        val onDismissState = rememberUpdatedState(onDismiss)
        val contentState = rememberUpdatedState(content)

        LaunchedEffect(visible) {
            if (visible) {
                // Anchored placements cannot open without known anchor bounds
                val needsAnchor = placement != OverlayPlacement.Center &&
                    placement != OverlayPlacement.Fullscreen
                // This effect is keyed only on visible, so returning here leaves the popup closed
                // until visible toggles off and on, even if bounds arrive later.
                if (needsAnchor && anchorBounds == null) {
                    return@LaunchedEffect
                }
                overlayId = controller.show(
                    anchor = anchorBounds,
                    options = OverlayOptions(
                        placement,
                        offsetX,
                        offsetY,
                        false,
                        autoFlip = autoFlip,
                        dismissPolicy = OverlayDismissPolicy.dropdown.copy(
                            outsideClick = dismissOnOutside,
                        ),
                    ),
                    onDismiss = { onDismissState.value() },
                    content = {
                        if (surface) {
                            PopupSurface(content = contentState.value)
                        } else {
                            contentState.value()
                        }
                    },
                )
                // This snapshot is the baseline for the drift check below.
                anchorBoundsWhenOpened = anchorBounds
            } else {
                // Clearing both the id and the snapshot keeps the drift effect from acting on a
                // closed overlay.
                overlayId?.let(controller::dismiss)
                overlayId = null
                anchorBoundsWhenOpened = null
            }
        }

        LaunchedEffect(anchorBounds) {
            val opened = anchorBoundsWhenOpened
            if (visible && overlayId != null && opened != null && anchorBounds != null) {
                // Only position is compared, with a tolerance of 1. A top moving from 100 to 101.5
                // differs by 1.5 and dismisses; a change in size alone never does.
                val drift = abs(opened.top - anchorBounds.top) > 1f ||
                    abs(opened.left - anchorBounds.left) > 1f
                if (drift) {
                    // The id is kept here and is cleared only when visible turns false.
                    overlayId?.let(controller::dismiss)
                }
            }
        }

        DisposableEffect(Unit) {
            onDispose {
                // overlayId is read when disposal happens, so an overlay opened after this effect
                // started is still closed when the host leaves.
                overlayId?.let(controller::dismiss)
            }
        }
    }
}
