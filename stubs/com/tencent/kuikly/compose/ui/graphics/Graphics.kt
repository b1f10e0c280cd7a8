// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.graphics, handing on to Compose Desktop
// (androidx.compose.ui.graphics). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.Color as xColor
import androidx.compose.ui.graphics.drawOutline as xDrawOutline
import androidx.compose.ui.graphics.graphicsLayer as xGraphicsLayer
import androidx.compose.ui.graphics.isSpecified as xIsSpecified
import androidx.compose.ui.graphics.lerp as xLerp
import androidx.compose.ui.graphics.luminance as xLuminance

typealias Brush = androidx.compose.ui.graphics.Brush
typealias Color = androidx.compose.ui.graphics.Color
typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter
typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
typealias Shape = androidx.compose.ui.graphics.Shape
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
typealias StrokeCap = androidx.compose.ui.graphics.StrokeCap

val RectangleShape: Shape get() = androidx.compose.ui.graphics.RectangleShape

fun Color(
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float = 1f,
    colorSpace: ColorSpace = ColorSpaces.Srgb,
): Color = xColor(red, green, blue, alpha, colorSpace)

fun Color(color: Long): Color = xColor(color)

fun Color(color: Int): Color = xColor(color)

fun DrawScope.drawOutline(
    outline: Outline,
    color: Color,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode,
) = xDrawOutline(outline, color, alpha, style, colorFilter, blendMode)

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = xGraphicsLayer(block)

val Color.isSpecified: Boolean get() = xIsSpecified

fun lerp(start: Color, stop: Color, fraction: Float): Color = xLerp(start, stop, fraction)

fun Color.luminance(): Float = xLuminance()
