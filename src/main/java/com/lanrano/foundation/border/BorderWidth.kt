package com.lanrano.foundation.border

import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/** Stroke widths for borders and outlines. */
object BorderWidth {
    val none: Dp = 0.dp
    val hairline: Dp = 0.5.dp
    val thin: Dp = 1.dp
    val thick: Dp = 2.dp
}
