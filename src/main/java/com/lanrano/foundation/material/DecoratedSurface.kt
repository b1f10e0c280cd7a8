/*
 * Draws a surface's decoration around its content: the outer shadows behind the shape, the inset
 * shadows as a fade inside it, then the border, then the content, which sits inside the border.
 * A shadow's blur is drawn as a stack of ShadowBands: copies of the outline grown by extents from
 * spread - blur to spread + blur, each carrying an equal share of the shadow's alpha, so the
 * shadow is half strength at its edge and fades out over twice the blur.
 */
package com.lanrano.foundation.material

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.Canvas
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.geometry.Size
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.drawOutline
import com.tencent.kuikly.compose.ui.graphics.drawscope.DrawScope
import com.tencent.kuikly.compose.ui.graphics.drawscope.Stroke
import com.tencent.kuikly.compose.ui.graphics.drawscope.translate
import com.tencent.kuikly.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/** The most bands one shadow is drawn with; a blur of n px uses n bands up to this. */
private const val MaxShadowBands = 12

/**
 * A [shape]d surface with [shadows] and an optional [border]. The content is inset by the border
 * width and gets the surface's minimum size, so a fill it draws covers the surface.
 */
@Composable
fun DecoratedSurface(
    modifier: Modifier = Modifier,
    shape: Shape,
    shadows: List<SurfaceShadow> = emptyList(),
    border: SurfaceBorder? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, propagateMinConstraints = true) {
        Canvas(Modifier.matchParentSize()) {
            shadows.forEach { if (!it.inset) drawOuterShadow(it, shape) }
        }
        if (shadows.any { it.inset }) {
            Canvas(Modifier.matchParentSize().clip(shape)) {
                shadows.forEach { if (it.inset) drawInnerShadow(it, shape) }
            }
        }
        if (border != null) {
            Box(Modifier.matchParentSize().border(border.width, border.color, shape))
        }
        Box(modifier = Modifier.padding(border?.width ?: 0.dp), propagateMinConstraints = true) {
            content()
        }
    }
}

/** Bands for a blur of [blurPx] around an edge moved out by [spreadPx]; a blur of 0 gives one sharp band. */
private fun shadowBands(blurPx: Float, spreadPx: Float, alpha: Float): List<ShadowBand> {
    val count = blurPx.roundToInt().coerceIn(1, MaxShadowBands)
    return List(count) { i ->
        val t = if (count == 1) 0.5f else i / (count - 1f)
        ShadowBand(extent = spreadPx + blurPx * (2f * t - 1f), alpha = alpha / count)
    }
}

/** The shadow cast outside the shape: each band is the outline grown by its extent, moved by the offset. */
private fun DrawScope.drawOuterShadow(shadow: SurfaceShadow, shape: Shape) {
    if (shadow.color.alpha == 0f) return
    shadowBands(shadow.blur.toPx(), shadow.spread.toPx(), shadow.color.alpha).forEach { band ->
        val width = size.width + 2f * band.extent
        val height = size.height + 2f * band.extent
        if (width <= 0f || height <= 0f) return@forEach
        translate(shadow.offsetX.toPx() - band.extent, shadow.offsetY.toPx() - band.extent) {
            drawOutline(shape.createOutline(Size(width, height), layoutDirection, this), shadow.color.copy(alpha = band.alpha))
        }
    }
}

/**
 * The shadow cast inside the shape (the caller clips to it): each band is a stroke whose inner
 * edge runs the band's extent inside the shape's edge moved by the offset, and whose outer half
 * reaches past the shape.
 */
private fun DrawScope.drawInnerShadow(shadow: SurfaceShadow, shape: Shape) {
    if (shadow.color.alpha == 0f) return
    val offsetX = shadow.offsetX.toPx()
    val offsetY = shadow.offsetY.toPx()
    // The path runs this far outside the shape, so the stroke still covers the edge the offset
    // pulls away from.
    val reach = abs(offsetX) + abs(offsetY)
    shadowBands(shadow.blur.toPx(), shadow.spread.toPx(), shadow.color.alpha).forEach { band ->
        if (band.extent <= 0f) return@forEach
        val half = band.extent + reach
        translate(offsetX - reach, offsetY - reach) {
            drawOutline(
                shape.createOutline(Size(size.width + 2f * reach, size.height + 2f * reach), layoutDirection, this),
                shadow.color.copy(alpha = band.alpha),
                style = Stroke(width = 2f * half),
            )
        }
    }
}
