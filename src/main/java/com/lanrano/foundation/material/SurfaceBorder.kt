package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * 容器外边框描边字段：颜色 [color]、宽度 [width] 与描边样式 [style]。
 */
data class SurfaceBorder(
    val color: Color,
    val width: Dp,
    val style: SurfaceStroke = SurfaceStroke(),
)
