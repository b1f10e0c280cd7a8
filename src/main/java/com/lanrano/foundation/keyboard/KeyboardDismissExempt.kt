/*
 * Lets a subtree mark touches that start inside it, so a shared KeyboardDismissExemptions
 * instance, taken from a composition local, records that the current gesture began in an exempt
 * area.
 */
package com.lanrano.foundation.keyboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.composed
import com.tencent.kuikly.compose.ui.input.pointer.PointerEventPass
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput

internal val LocalKeyboardDismissExemptions: ProvidableCompositionLocal<KeyboardDismissExemptions> =
    staticCompositionLocalOf { KeyboardDismissExemptions() }

/**
 * Claims the current [KeyboardDismissExemptions] whenever a touch goes down
 * inside this subtree, observed on the Initial pass even if already consumed.
 */
internal fun Modifier.keyboardDismissExempt(): Modifier = composed {
    val exemptions = LocalKeyboardDismissExemptions.current
    // Keyed on the instance, so the gesture loop restarts if a different one is provided.
    pointerInput(exemptions) {
        awaitEachGesture {
            // Initial pass with requireUnconsumed false sees the down even when a child consumes
            // it.
            awaitFirstDown(
                requireUnconsumed = false,
                pass = PointerEventPass.Initial,
            )
            exemptions.claim()
        }
    }
}
