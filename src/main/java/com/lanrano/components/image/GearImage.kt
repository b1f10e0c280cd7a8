package com.lanrano.components.image

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.Image
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.painter.Painter
import com.tencent.kuikly.compose.ui.layout.ContentScale
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Draws [painter] into the box [modifier] gives it, fitted by [fit] and clipped to [shape]
 * with [radius] corners (square corners by default).
 */
@Composable
fun GearImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    fit: ImageFit,
    shape: ImageShape = ImageShape.ROUNDED,
    radius: Dp = 0.dp,
) {
    val clipShape = when (shape) {
        ImageShape.ROUNDED -> RoundedCornerShape(radius)
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clip(clipShape),
        contentScale = when (fit) {
            ImageFit.CONTAIN -> ContentScale.Fit
            ImageFit.COVER -> ContentScale.Crop
        },
    )
}
