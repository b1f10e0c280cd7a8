package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.StrokeCap
import com.tencent.kuikly.compose.ui.unit.Dp

/** 描边样式。 */
data class SurfaceStroke(
    val kind: BorderLineStyle = BorderLineStyle.Solid,
    val dashArray: List<Dp> = emptyList(),
    val lineCap: StrokeCap = StrokeCap.Butt,
)
