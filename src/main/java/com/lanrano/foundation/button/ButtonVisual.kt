package com.lanrano.foundation.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.lerp

/** Fill, content and border colors of a button in its current state. */
@Immutable
data class ButtonVisual(
    val background: Color,
    val foreground: Color,
    val border: Color,
)

/**
 * The LIGHT variant of a neutral palette: the theme surface as fill with the soft primary content,
 * keeping [base]'s border, hover, pressed and focus colors.
 */
@Composable
@ReadOnlyComposable
fun lightButtonColors(base: ButtonColors): ButtonColors = base.copy(
    background = Theme.colors.surface,
    foreground = Theme.colors.primarySoftForeground,
)

/**
 * Resolves a neutral button's colors. Outline buttons have no fill, text buttons neither fill nor
 * border; a selected button shows its pressed fill and border; destructive content uses the theme's
 * destructive color; a button that is not enabled shows its content at the disabled opacity and is
 * never shown selected.
 */
@Composable
@ReadOnlyComposable
fun resolveButtonVisual(
    colors: ButtonColors,
    destructive: Boolean,
    selected: Boolean,
    enabled: Boolean,
    outline: Boolean,
    text: Boolean,
): ButtonVisual {
    val pressed = selected && enabled
    val content = if (destructive) Theme.colors.destructive else colors.foreground
    val foreground = if (enabled) content else content.copy(alpha = content.alpha * FeedbackDefaults.disabledOpacity)
    val border = when {
        destructive -> content
        pressed -> colors.borderPressed
        else -> colors.border
    }
    return when {
        text -> ButtonVisual(Color.Transparent, foreground, Color.Transparent)
        outline -> ButtonVisual(Color.Transparent, foreground, border)
        else -> ButtonVisual(if (pressed) colors.backgroundPressed else colors.background, foreground, border)
    }
}

/**
 * The hover and press wash for a colored fill: [container] moved toward [content] by
 * [FeedbackDefaults.accentMix], twice as far when [selected].
 */
fun buttonHighlightColor(
    container: Color,
    content: Color,
    selected: Boolean = false,
): Color = lerp(container, content, if (selected) FeedbackDefaults.accentMix * 2 else FeedbackDefaults.accentMix)

/**
 * Target scale of a pressed control [widthDp] dp wide. Controls up to [FeedbackDefaults.referenceWidth]
 * shrink to [FeedbackDefaults.pressScale]; wider ones shrink by the same distance, so by a smaller
 * fraction. 1 when not pressed, not interactive, or when motion is off ([duration] 0).
 */
fun buttonPressScale(
    widthDp: Float,
    isPressed: Boolean,
    isInteractive: Boolean,
    duration: Int,
): Float {
    if (!isPressed || !isInteractive || duration <= 0) return 1f
    if (widthDp <= FeedbackDefaults.referenceWidth) return FeedbackDefaults.pressScale
    return 1f - (1f - FeedbackDefaults.pressScale) * FeedbackDefaults.referenceWidth / widthDp
}
