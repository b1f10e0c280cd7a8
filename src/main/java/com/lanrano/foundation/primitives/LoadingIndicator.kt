package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.tencent.kuikly.compose.animation.core.LinearEasing
import com.tencent.kuikly.compose.animation.core.animateFloat
import com.tencent.kuikly.compose.animation.core.infiniteRepeatable
import com.tencent.kuikly.compose.animation.core.rememberInfiniteTransition
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.Canvas
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.geometry.Size
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.StrokeCap
import com.tencent.kuikly.compose.ui.graphics.drawscope.Stroke
import com.tencent.kuikly.compose.ui.graphics.drawscope.rotate
import com.tencent.kuikly.compose.ui.unit.Dp

// One full turn of the arc takes this long.
private const val TURN_MILLIS = 1000

// The arc covers three quarters of the circle; the open quarter shows the rotation.
private const val ARC_SWEEP = 270f

/**
 * A spinning arc of [strokeWidth] in [tint], [size] across, that turns for as long as it is shown.
 */
@Composable
fun LoadingIndicator(
    size: Dp,
    tint: Color,
    strokeWidth: Dp,
) {
    val angle by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(TURN_MILLIS, easing = LinearEasing)),
    )
    Canvas(Modifier.size(size)) {
        val stroke = strokeWidth.toPx()
        // The stroke is centred on the arc's path, so the path is inset by half a stroke to keep
        // the whole stroke inside the box.
        rotate(angle) {
            drawArc(
                color = tint,
                startAngle = 0f,
                sweepAngle = ARC_SWEEP,
                useCenter = false,
                topLeft = Offset(stroke / 2, stroke / 2),
                size = Size(this.size.width - stroke, this.size.height - stroke),
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
        }
    }
}
