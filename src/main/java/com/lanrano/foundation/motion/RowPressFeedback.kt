/*
 * Shows touch feedback on a tappable row: a fill that fades in and a slight scale-down, both
 * driven by a press state that appears only after a press delay. collectIsShownPressedAsState
 * turns the raw press, release and cancel events into that delayed boolean, and rowPressFeedback
 * animates it into a fill color and a scale. A private source-over blend paints the press fill on
 * top of an optional base color. The returned modifier first scales, then clips to the shape, then
 * paints the background, so the fill keeps to the shape and shrinks with the row.
 */
package com.lanrano.foundation.motion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.interaction.InteractionSource
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.PressInteraction
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.GraphicsLayerScope
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.graphics.lerp

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Row-level press feedback for tappable rows. Two-phase, timer-driven from [interaction]:
 *   phase 1: press (hold) > [FeedbackDefaults.rowPressDelay] → fill fades in.
 *   phase 2: released or cancelled → a held fill fades out immediately; a quick tap (still
 *   within the delay) instead flashes the fill on, holds, then fades out.
 *
 * Apply to the row's full-width container and **after any row layout modifiers** so the fill
 * covers the row. The content is clipped to [shape] unless [clip] is false.
 *
 * @param base the fill beneath the press highlight. [Color.Transparent] (default) leaves the fill
 *   layer off when idle; a non-transparent base is painted when idle and the press fill is
 *   composited over it while pressed.
 */
@Composable
fun Modifier.rowPressFeedback(
    interaction: MutableInteractionSource,
    shape: Shape,
    enabled: Boolean = true,
    danger: Boolean = false,
    scale: Boolean = true,
    base: Color = Color.Transparent,
    clip: Boolean = true,
): Modifier {
    val colors: Colors = Theme.colors
    // This is the delayed press state, not the raw press, so a short touch does not flash the fill
    // right away; enabled then gates it.
    val pressed by interaction.collectIsShownPressedAsState()
    val showFill = pressed && enabled

    // The fill and the scale share one tween, so they start and finish together.
    val spec = tween<Float>(FeedbackDefaults.menuItemPressDuration)
    val progress by animateFloatAsState(targetValue = if (showFill) 1f else 0f, animationSpec = spec)
    // Slight scale-down in sync with the fill — a physical "press in".
    val scaleTarget = if (showFill && scale) FeedbackDefaults.menuItemPressScale else 1f
    val pressScaleState = animateFloatAsState(targetValue = scaleTarget, animationSpec = spec)
    val pressScale by pressScaleState

    // Danger rows use a translucent destructive fill; other rows use the muted color.
    val fill = if (danger) colors.destructive.copy(alpha = FeedbackDefaults.menuItemDangerPressOpacity) else colors.muted
    // With progress 0.5 and an opaque fill, the lerp gives the fill at alpha 0.5, blended over
    // base. With a transparent base, over returns it unchanged. A null result adds no background
    // modifier at all.
    val fillPaint = when {
        progress > 0f -> lerp(fill.copy(alpha = 0f), fill, progress).over(base)
        base.alpha > 0f -> base
        else -> null
    }

    // Scale via graphicsLayer at rest too (animates to 1f) to keep a stable modifier chain.
    // Keyed on the animation state, the block is created once and reads the scale only
    // inside the layer block, not during composition.
    val scaleLayer = remember(pressScaleState) {
        { scope: GraphicsLayerScope ->
            scope.scaleX = pressScale
            scope.scaleY = pressScale
        }
    }
    // graphicsLayer comes first so the clipped and filled row scales as one unit; background after
    // clip keeps the fill inside the shape.
    return this
        .graphicsLayer(scaleLayer)
        .then(if (clip) Modifier.clip(shape) else Modifier)
        .then(if (fillPaint != null) Modifier.background(fillPaint) else Modifier)
}

/** Alpha-composite this color over [dst]. */
private fun Color.over(dst: Color): Color {
    // A transparent destination adds nothing, so the source color is returned as it is.
    if (dst.alpha == 0f) return this
    // Source-over alpha: a source at 0.5 over an opaque base gives 0.5 + 1 × 0.5 = 1.
    val a = alpha + dst.alpha * (1f - alpha)
    // Both colors are fully transparent here, and this return also avoids dividing by zero below.
    if (a == 0f) return Color.Transparent
    // Each channel is weighted by how much it adds to the final alpha, then divided by a, so the
    // result is not premultiplied.
    fun ch(s: Float, d: Float): Float = (s * alpha + d * dst.alpha * (1f - alpha)) / a
    return Color(ch(red, dst.red), ch(green, dst.green), ch(blue, dst.blue), a)
}

/**
 * Whether to paint the pressed-state layer — raised only after a press has been held for
 * [FeedbackDefaults.rowPressDelay], cleared on release or cancel. A quick tap released within the
 * delay raises it for [FeedbackDefaults.menuItemPressDuration] and then clears it.
 */
@Composable
fun InteractionSource.collectIsShownPressedAsState(): State<Boolean> {
    // Remembered across recompositions; when the effect restarts for a new source, this value is
    // kept and not reset.
    val isShownPressed = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        // One slot is shared by every branch, so at most one pending confirm or flash job is alive
        // at a time.
        var delayJob: Job? = null
        interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // A Press cancels any in-flight confirm/fade-out, so a fast re-press cleanly
                    // restarts the delay and drops a stale branch (no abandoned fade-out, no
                    // out-of-order write). A flash cut short this way is cleared too, so the fill
                    // waits for the delay again.
                    delayJob?.cancel()
                    isShownPressed.value = false
                    // Launched in the effect's scope, so the job also ends when the effect leaves
                    // composition or restarts.
                    delayJob =
                        launch {
                            delay(FeedbackDefaults.rowPressDelay.toLong())
                            isShownPressed.value = true
                        }
                }

                is PressInteraction.Release -> {
                    // Cancel the pending confirm first so it can't write `true` after a fade-out's
                    // `false`, then settle:
                    delayJob?.cancel()
                    if (isShownPressed.value) {
                        // Already visible → animate out immediately.
                        isShownPressed.value = false
                    } else {
                        // Quick tap still inside the delay → flash the fill on, hold, then fade out,
                        // so a purely transient press still shows feedback.
                        delayJob =
                            launch {
                                isShownPressed.value = true
                                // Holding true for the same duration as the fill tween lets the
                                // fill reach full strength before it fades out.
                                delay(FeedbackDefaults.menuItemPressDuration.toLong())
                                isShownPressed.value = false
                            }
                    }
                }

                is PressInteraction.Cancel -> {
                    // Unlike a quick release, a cancel clears the state at once and shows no
                    // flash.
                    delayJob?.cancel()
                    isShownPressed.value = false
                }
            }
        }
    }
    return isShownPressed
}
