/*
 * Cleanup for a disposable effect that dismisses the overlay whose id is held in the state, and
 * does nothing when no id is stored.
 */
package com.lanrano.components.cascader

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.lanrano.overlay.OverlayController

private class CascaderOverlayDisposer(
    private val overlayIdState: MutableState<Long?>,
    private val overlay: OverlayController,
) : DisposableEffectResult {
    override fun dispose() {
        overlayIdState.value?.let(overlay::dismiss)
    }
}
