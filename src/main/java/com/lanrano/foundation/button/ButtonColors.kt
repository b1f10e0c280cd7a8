package com.lanrano.foundation.button

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * The neutral button palette: resting fill, content and border, the hover and pressed fills, the
 * pressed border and the keyboard focus ring.
 */
@Immutable
data class ButtonColors(
    val background: Color,
    val foreground: Color,
    val border: Color,
    val backgroundHover: Color,
    val backgroundPressed: Color,
    val borderPressed: Color,
    val focusRing: Color,
)
