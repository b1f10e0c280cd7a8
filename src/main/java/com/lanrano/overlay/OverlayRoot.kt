/*
 * The root that overlays need: OverlayRoot remembers one OverlayController, provides it as
 * LocalOverlayController, draws the app content under its items through OverlayHost and mounts
 * the global toast host. rememberOverlay reads the provided controller.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.lanrano.components.toast.ToastHost

/** Wraps the whole app once, so that popups, dialogs, sheets and toasts can show above it. */
@Composable
fun OverlayRoot(content: @Composable () -> Unit) {
    val controller = remember { OverlayController() }
    CompositionLocalProvider(LocalOverlayController provides controller) {
        OverlayHost(controller) {
            content()
            // Shows the toasts raised through the global Toast object.
            ToastHost()
        }
    }
}

/** The controller of the enclosing [OverlayRoot]. */
@Composable
fun rememberOverlay(): OverlayController = LocalOverlayController.current
