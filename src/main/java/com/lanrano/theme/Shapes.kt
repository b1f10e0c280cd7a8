/*
 * Holds a theme's shape scale as one immutable data value.
 */
package com.lanrano.theme

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.graphics.Shape

/**
 * Unless passed, controlLarge and sheet reuse the lg and xl shapes.
 */
@Immutable
data class Shapes(
    val none: Shape,
    val sm: Shape,
    val md: Shape,
    val lg: Shape,
    val xl: Shape,
    val full: Shape,
    val controlLarge: Shape = lg,
    val sheet: Shape = xl,
)
