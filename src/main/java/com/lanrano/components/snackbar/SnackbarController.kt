/*
 * Shows at most one snackbar at a time as a non-blocking fullscreen overlay that lets touches pass
 * through, and keeps its overlay id so a later show or dismiss can remove it. The content's own
 * dismiss callback calls back into dismiss.
 */
package com.lanrano.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayController
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement

class SnackbarController internal constructor(
    private val overlayController: OverlayController,
) {
    /**
     * Null when nothing is shown or after dismiss.
     */
    private var currentOverlayId: Long? = null

    fun show(
        message: String,
        type: SnackbarType = SnackbarType.INFO,
        action: String? = null,
        onActionClick: (() -> Unit)? = null,
        showCloseButton: Boolean = false,
        showIcon: Boolean = true,
        duration: Long = 3000L,
        topOffset: Float = 80f,
    ) {
        // Clearing the previous overlay first keeps its id from being overwritten and leaving that
        // overlay beyond reach.
        dismiss()

        currentOverlayId = overlayController.show(
            options = OverlayOptions(
                placement = OverlayPlacement.Fullscreen,
                dismissPolicy = OverlayDismissPolicy.toast(duration),
                modal = false,
                passThroughOutside = true,
                dismissKeyboardOnShow = false,
            ),
        ) {
            SnackbarOverlayContent(
                message = message,
                type = type,
                action = action,
                onActionClick = onActionClick,
                showCloseButton = showCloseButton,
                showIcon = showIcon,
                duration = duration,
                topOffset = topOffset,
                onDismiss = { dismiss() },
            )
        }
    }

    fun dismiss() {
        // Does nothing when no id is held.
        currentOverlayId?.let(overlayController::dismiss)
        currentOverlayId = null
    }
}

/** A [SnackbarController] that shows its snackbars on the enclosing OverlayRoot. */
@Composable
fun rememberSnackbarController(): SnackbarController {
    val overlay = LocalOverlayController.current
    return remember(overlay) { SnackbarController(overlay) }
}
