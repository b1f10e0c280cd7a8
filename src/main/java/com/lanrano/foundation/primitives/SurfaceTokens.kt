/*
 * Holds the size, shape, border, padding and press-scale values that Surface reads to style its
 * container.
 */
package com.lanrano.foundation.primitives

import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

data class SurfaceTokens(
    val height: Dp,
    val radius: Dp,
    val borderWidth: Dp = 0.dp,
    val padding: PaddingValues = PaddingValues(0.dp),
    val pressScale: Float = 0.98f,
)
