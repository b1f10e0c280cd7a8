// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.text.font, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.text.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as xFontFamily

typealias FontFamily = androidx.compose.ui.text.font.FontFamily
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
typealias GenericFontFamily = androidx.compose.ui.text.font.GenericFontFamily

fun FontFamily(vararg fonts: Font): FontFamily = xFontFamily(*fonts)
