/*
 * Turns the press state from an interaction source into two animated values that drive how a menu
 * row looks. The pressed flag, gated by enabled, sets targets for a fill fraction and a content
 * scale, and both animate with the same tween. The modifier chain then scales the layer, clips it
 * to the shape, and blends the background from a zero-alpha copy of the pressed colour toward that
 * colour.
 */
package com.lanrano.foundation.motion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.TweenSpec
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.graphics.lerp

@Composable // Apply shared press feedback (scale and fill) to menu rows; idle rows stay transparent.
public fun Modifier.menuItemFeedback(
    interaction: MutableInteractionSource,
    shape: Shape,
    enabled: Boolean = true,
    danger: Boolean = false,
): Modifier {
    val colors = Theme.colors
    val pressed by interaction.collectIsPressedAsState()
    // A disabled row never animates, even while the source reports a press.
    val active = pressed && enabled
    val spec: TweenSpec<Float> = tween(durationMillis = FeedbackDefaults.menuItemPressDuration)

    val fill by animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = spec,
    )

    fun contentScaleTarget(): Float {
        if (!active) {
            return 1f
        }

        return FeedbackDefaults.menuItemPressScale
    }
    val contentScale by animateFloatAsState(
        targetValue = contentScaleTarget(),
        animationSpec = spec,
    )

    fun pressedColor(): Color {
        if (danger) {
            return colors.destructive.copy(alpha = FeedbackDefaults.menuItemDangerPressOpacity)
        }

        return colors.muted
    }
    val actualPressedColor = pressedColor()
    // This is the same colour at zero alpha, so the lerp changes opacity and keeps the hue; for
    // example, fill 0.5 gives an alpha halfway to the pressed one.
    val defaultColor = actualPressedColor.copy(alpha = 0f)

    return this
        .graphicsLayer {
            scaleX = contentScale
            scaleY = contentScale
        }
        .clip(shape)
        .background(if (fill > 0f) lerp(defaultColor, actualPressedColor, fill) else Color.Transparent)
}
