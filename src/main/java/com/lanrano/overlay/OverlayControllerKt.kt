/*
 * Shares the overlay controller through composition, and reading it without a provider throws.
 */
package com.lanrano.overlay

import androidx.compose.runtime.staticCompositionLocalOf

val LocalOverlayController = staticCompositionLocalOf<OverlayController> {
    error("OverlayController not provided. Did you forget to wrap your app with OverlayRoot?")
}

/**
 * True only when outside touches are blocked and no dismiss timeout is set.
 */
val OverlayOptions.holdsFocus: Boolean
    get() = !passThroughOutside && dismissPolicy.timeoutMillis == null
