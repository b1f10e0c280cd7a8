/*
 * Serves as a DisposableEffect result that dismisses the held overlay id on its controller when
 * disposed.
 */
package com.lanrano.components.popover

import androidx.compose.runtime.DisposableEffectResult
import com.lanrano.overlay.OverlayController

/**
 * 离开组合时调用 [OverlayController.dismiss]。
 */
private class OverlayDismissOnDispose(
    private val overlay: OverlayController,
    private val overlayId: Long,
) : DisposableEffectResult {
    override fun dispose() {
        overlay.dismiss(overlayId)
    }
}
