package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.foundation.button.buttonPressScale
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.feedbackDuration
import com.lanrano.theme.DefaultPalette
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.BoxScope
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.RectangleShape
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.graphics.lerp
import com.tencent.kuikly.compose.ui.graphics.luminance
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics

/**
 * A pressable surface with a press scale and an ink-tinted highlight wash.
 */
@Composable
fun PressableFeedback(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    scale: Boolean = true,
    highlight: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    contentDescription: String? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // A caller-supplied source lets the caller observe or share the press state; otherwise one is
    // remembered here so the same source survives recomposition and keeps feeding the pressed flag
    // below.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val activation = rememberActivationTracker()
    val isPressed by resolvedInteractionSource.collectIsPressedAsState()
    // Gating on enabled means a disabled surface never scales or highlights, even if the source
    // still reports a press.
    val pressed = isPressed && enabled
    // Animates between 0 and 1; with highlight off the target stays 0, so the wash never appears.
    val highlightAmount = highlightAmount(highlight && pressed)
    val inkColor = pressHighlightColor()
    // Alpha and scale wrap the clip, so the clipped surface and its highlight fade and shrink
    // together; indication is null because the highlight Box below replaces the default
    // indication, and activation.mark() runs before the caller's onClick.
    val contentModifier = modifier
        .alpha(if (enabled) 1f else FeedbackDefaults.disabledOpacity)
        .pressScale(pressed = pressed && scale)
        .clip(shape)
        .then(
            contentDescription
                ?.let { description -> Modifier.semantics { this.contentDescription = description } }
                ?: Modifier,
        )
        .activationTarget(activation)
        .clickable(
            interactionSource = resolvedInteractionSource,
            indication = null,
            enabled = enabled,
            onClick = {
                activation.mark()
                onClick()
            },
            onClickLabel = null,
            role = Role.Button,
        )
    Box(
        modifier = contentModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is emitted first so the highlight Box declared after it paints on top.
        content()
        if (highlight) {
            // matchParentSize covers the content without changing the layout size; the wash alpha
            // is the ink alpha times pressHighlightOpacity times the animated amount, so with ink
            // alpha 1 and amount 0.5 mid-animation it is half of pressHighlightOpacity.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = inkColor.copy(
                            alpha = inkColor.alpha * FeedbackDefaults.pressHighlightOpacity * highlightAmount,
                        ),
                    ),
            )
        }
    }
}

/**
 * Applies the shared pressed scale while [interactionSource] is pressed.
 */
@Composable
fun Modifier.pressScale(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
): Modifier {
    val isPressed by interactionSource.collectIsPressedAsState()
    // Passing enabled = false keeps the source but pins the scale at its unpressed target.
    return pressScale(pressed = isPressed && enabled)
}

/**
 * Blends the shared pressed-ink color over a static surface color.
 */
@Composable
fun pressedSurfaceColor(
    base: Color,
    pressed: Boolean,
): Color {
    val amount = highlightAmount(pressed)
    // At rest the amount is 0, so base is returned unchanged; fully pressed, the ink covers base
    // by pressHighlightOpacity, and lerp blends the ink's own alpha as well.
    return lerp(
        start = base,
        stop = pressHighlightColor(),
        fraction = FeedbackDefaults.pressHighlightOpacity * amount,
    )
}

/**
 * Animates the scale of the content towards the pressed scale, based on its measured width.
 */
@Composable
fun Modifier.pressScale(pressed: Boolean): Modifier {
    // Width reads 0 until the first onSizeChanged; keeping it in remembered state lets a new
    // measurement recompose and recompute the target without resetting anything.
    val buttonWidthDp = remember { mutableStateOf(0f) }
    val density = LocalDensity.current.density
    val animationDuration = feedbackDuration(
        motion = Theme.motion,
        duration = FeedbackDefaults.pressDuration,
    )
    // The width is in dp, converted from pixels: 300 px at density 3 gives 100 dp.
    val targetScale = buttonPressScale(
        widthDp = buttonWidthDp.value,
        isPressed = pressed,
        isInteractive = true,
        duration = animationDuration,
    )
    // Uses the same duration passed to buttonPressScale so the tween matches the target it was
    // computed for.
    val animatedScale by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = FeedbackDefaults.pressEasing,
        ),
    )
    // onSizeChanged sits before graphicsLayer and reports layout size, which scaling does not
    // alter, so the measured width stays the unscaled width.
    return onSizeChanged { size -> buttonWidthDp.value = size.width / density }
        .graphicsLayer {
            // graphicsLayer scales only the drawing, leaving layout and neighbouring content in
            // place.
            scaleX = animatedScale
            scaleY = animatedScale
        }
}

/**
 * Shared by the surface wash and pressedSurfaceColor; it returns the current animated value, so
 * callers recompose on each frame while it moves.
 */
@Composable
private fun highlightAmount(highlighted: Boolean): Float {
    val amount by animateFloatAsState(
        targetValue = if (highlighted) 1f else 0f,
        animationSpec = tween(
            durationMillis = feedbackDuration(
                motion = Theme.motion,
                duration = FeedbackDefaults.highlightDuration,
            ),
        ),
    )
    return amount
}

@Composable
private fun pressHighlightColor(): Color {
    // A background luminance below 0.5 picks the dark ink, e.g. black (0) gives the dark variant
    // and white (1) the light one.
    val isDark = Theme.colors.background.luminance() < 0.5f
    return if (isDark) {
        DefaultPalette.darkPressHighlight
    } else {
        DefaultPalette.lightPressHighlight
    }
}
