// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.draw, handing on to Compose Desktop
// (androidx.compose.ui.draw). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha as xAlpha
import androidx.compose.ui.draw.clip as xClip
import androidx.compose.ui.draw.clipToBounds as xClipToBounds
import androidx.compose.ui.draw.drawWithContent as xDrawWithContent
import androidx.compose.ui.draw.scale as xScale
import androidx.compose.ui.draw.shadow as xShadow

fun Modifier.alpha(alpha: Float): Modifier = xAlpha(alpha)

fun Modifier.clip(shape: Shape): Modifier = xClip(shape)

fun Modifier.clipToBounds(): Modifier = xClipToBounds()

fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = xDrawWithContent(onDraw)

fun Modifier.scale(scale: Float): Modifier = xScale(scale)

fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier = xShadow(elevation, shape, clip, ambientColor, spotColor)
