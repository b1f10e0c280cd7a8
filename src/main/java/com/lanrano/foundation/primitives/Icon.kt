package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeImageBitmap
import com.lanrano.components.icon.IconSource
import com.tencent.kuikly.compose.foundation.Image
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.ColorFilter
import com.tencent.kuikly.compose.ui.graphics.isSpecified
import com.tencent.kuikly.compose.ui.graphics.painter.BitmapPainter
import com.tencent.kuikly.compose.ui.graphics.painter.Painter
import com.tencent.kuikly.compose.ui.layout.ContentScale
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Draws [source] at [size] × [size], coloured with [tint]. A null [contentDescription] leaves the
 * icon out of the accessibility tree.
 */
@Composable
fun Icon(
    source: IconSource,
    contentDescription: String? = null,
    size: Dp,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    val path = source.resourcePath
    val painter = remember(path) { BitmapPainter(loadIconBitmap(path)) }
    Icon(painter, contentDescription, size, tint, modifier)
}

/**
 * Draws the icon set's icon called [name] (its image name, e.g. "caret_right").
 */
@Composable
fun Icon(
    name: String,
    contentDescription: String? = null,
    size: Dp,
    tint: Color,
    modifier: Modifier = Modifier,
) = Icon(IconSource(name), contentDescription, size, tint, modifier)

/**
 * Draws [painter] at [size] × [size]; an unspecified [tint] keeps the painter's own colours.
 */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String? = null,
    size: Dp,
    tint: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit,
        colorFilter = if (tint.isSpecified) ColorFilter.tint(tint) else null,
    )
}

private fun loadIconBitmap(path: String) =
    org.jetbrains.skia.Image.makeFromEncoded(
        IconSource::class.java.classLoader.getResourceAsStream(path)?.use { it.readBytes() }
            ?: error("Icon image not found: $path"),
    ).toComposeImageBitmap()
