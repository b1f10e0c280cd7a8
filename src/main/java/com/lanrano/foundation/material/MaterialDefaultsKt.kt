package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Brush
import com.tencent.kuikly.compose.ui.graphics.Color

/** The [stops] recoloured with [tint]'s RGB, each keeping its own alpha (a mask that fades to [tint]). */
fun tintedMask(stops: List<TokenGradientStop>, tint: Color): List<TokenGradientStop> =
    stops.map { it.copy(color = tint.copy(alpha = it.color.alpha)) }

/** A top-to-bottom gradient through [stops], each placed at its offset (0 = top, 1 = bottom). */
fun verticalBrush(stops: List<TokenGradientStop>): Brush =
    Brush.verticalGradient(*stops.map { it.offset to it.color }.toTypedArray())
