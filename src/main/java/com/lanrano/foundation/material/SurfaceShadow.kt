package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * 单个阴影参数。
 */
data class SurfaceShadow(
    val color: Color,
    val offsetX: Dp,
    val offsetY: Dp,
    val blur: Dp,
    val spread: Dp,
    /** 是否为 inset 阴影 */
    val inset: Boolean = false,
)
