package com.lanrano.foundation.typography

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.platform.SystemFont
import com.tencent.kuikly.compose.ui.text.font.FontFamily
import com.tencent.kuikly.compose.ui.text.font.GenericFontFamily

/**
 * The font family to render [style] with. A generic family (sans-serif, serif, monospace,
 * cursive) becomes the platform's native font when [nativeGenericFont] names one; any other
 * family, or none, is returned unchanged.
 */
@OptIn(ExperimentalTextApi::class)
fun resolveFontFamily(style: TextStyle): FontFamily? {
    val family = style.fontFamily
    val native = (family as? GenericFontFamily)?.let { nativeGenericFont(it.name) } ?: return family
    return FontFamily(SystemFont(native))
}
