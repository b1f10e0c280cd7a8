/*
 * Computes the top offset for floating content: the safe-area inset plus small spacing, but never
 * below the caller's minimum.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import com.lanrano.foundation.layout.Spacing
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.tencent.kuikly.compose.ui.unit.Dp

@Composable
fun rememberTopFloatingOffset(minOffset: Dp): Dp {
    val environment = LocalRuntimeEnvironment.current
    val dynamicOffset = environment.safeArea.top + Spacing.sm
    // If safeArea.top plus sm is 20dp and minOffset is 32dp, the result is 32dp.
    return if (dynamicOffset > minOffset) dynamicOffset else minOffset
}
