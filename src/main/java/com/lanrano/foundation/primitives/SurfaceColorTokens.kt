package com.lanrano.foundation.primitives

import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Surface colours by state. Unless given, the pressed background stays [background] and the
 * disabled border stays [border].
 */
data class SurfaceColorTokens(
    val background: Color,
    val pressedBackground: Color = background,
    val disabledBackground: Color,
    val border: Color,
    val disabledBorder: Color = border,
)
