// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.shape, handing on to Compose Desktop
// (androidx.compose.foundation.shape). Only the symbols the library calls.
package com.tencent.kuikly.compose.foundation.shape

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape as xRoundedCornerShape

typealias RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape

val CircleShape: RoundedCornerShape get() = androidx.compose.foundation.shape.CircleShape

fun RoundedCornerShape(size: Dp): RoundedCornerShape = xRoundedCornerShape(size)

fun RoundedCornerShape(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp,
): RoundedCornerShape = xRoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
