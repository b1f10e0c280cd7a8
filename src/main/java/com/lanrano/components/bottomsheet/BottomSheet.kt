/*
 * A sheet that rises from the bottom of the screen over a scrim. Host shows its content as a
 * full-screen item of the enclosing OverlayRoot while visible is true, so it covers the app
 * wherever the caller composes it. A tap on the scrim or a back press calls onDismiss; hiding the
 * sheet is left to the caller, who turns visible off.
 */
package com.lanrano.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput

object BottomSheet {
    /**
     * Shows [content] in a bottom sheet while [visible] is true. [onDismiss] is called when the
     * user taps the scrim or presses back, not when the caller hides the sheet itself.
     */
    @Composable
    fun Host(
        visible: Boolean,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val controller = LocalOverlayController.current
        // The shown item reads the newest callback and content without being shown again.
        val onDismissState = rememberUpdatedState(onDismiss)
        val contentState = rememberUpdatedState(content)
        DisposableEffect(visible) {
            if (!visible) return@DisposableEffect onDispose {}
            // Cleared by whichever side closes the sheet first, so a sheet the caller hides does
            // not report onDismiss back to it.
            var open = true
            val id =
                controller.show(
                    options =
                        OverlayOptions(
                            placement = OverlayPlacement.Fullscreen,
                            modal = true,
                            dismissPolicy = OverlayDismissPolicy.Modal,
                        ),
                    onDismiss = {
                        if (open) {
                            open = false
                            onDismissState.value()
                        }
                    },
                ) {
                    SheetSurface(contentState.value)
                }
            onDispose {
                if (open) {
                    open = false
                    controller.dismiss(id)
                }
            }
        }
    }
}

@Composable
private fun SheetSurface(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(OverlayDefaults.sheetShape)
                    .background(Theme.colors.surface)
                    // Taps on the sheet stay on it instead of reaching the scrim's dismissal.
                    .pointerInput(Unit) {
                        awaitEachGesture {
                            do {
                                val event = awaitPointerEvent()
                                event.changes.forEach { it.consume() }
                            } while (event.changes.any { it.pressed })
                        }
                    },
        ) {
            content()
        }
    }
}
