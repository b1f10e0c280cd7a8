package com.lanrano.theme

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Shadow elevations: raised controls, floating panels and modal surfaces.
 */
@Immutable
data class Elevation(
    val raised: Dp = 2.dp,
    val floating: Dp = 8.dp,
    val modal: Dp = 24.dp,
)
