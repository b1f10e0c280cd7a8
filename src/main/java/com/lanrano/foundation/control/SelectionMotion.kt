/*
 * Shared look and motion of the selection controls (checkbox, radio, switch), derived from the
 * theme and from the switch and selection settings in FeedbackDefaults.
 */
package com.lanrano.foundation.control

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.Motion
import com.lanrano.foundation.motion.Motions
import com.lanrano.theme.DefaultPalette
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.luminance
import com.tencent.kuikly.compose.ui.unit.Dp
import kotlin.math.sqrt

/** Easing of the selection press and reveal tweens. */
val selectionTimingEasing = FeedbackDefaults.switchEasing

/**
 * Damping ratio of the switch thumb spring: damping / (2 * sqrt(stiffness * mass)), about 1.06 with
 * the defaults, so the thumb settles without overshoot.
 */
val switchDampingRatio: Float =
    FeedbackDefaults.switchDamping / (2f * sqrt(FeedbackDefaults.switchStiffness * FeedbackDefaults.switchMass))

/**
 * Stiffness of the switch thumb spring for a unit mass. A spring's settle time goes with
 * 1 / sqrt(stiffness), so it is scaled by the square of the speed-up of [motion] against
 * [Motions.Default]: a normal of 300 (twice as slow) gives a quarter of the stiffness.
 */
fun switchSpringStiffness(motion: Motion): Float {
    val speed = Motions.Default.normal.toFloat() / motion.normal
    return FeedbackDefaults.switchStiffness / FeedbackDefaults.switchMass * speed * speed
}

/**
 * Thumb offset in dp from the track's start for a 0..1 [progress]: [inset] when off,
 * trackWidth - thumbWidth - inset when on.
 */
fun switchThumbPosition(progress: Float, trackWidth: Dp, thumbWidth: Dp, inset: Dp): Float =
    inset.value + progress * (trackWidth.value - thumbWidth.value - 2 * inset.value)

/** Outline of an unselected checkbox or radio; a background luminance below 0.5 counts as dark. */
@Composable
@ReadOnlyComposable
fun selectionOutline(): Color =
    if (Theme.colors.background.luminance() < 0.5f) {
        DefaultPalette.darkSelectionOutline
    } else {
        DefaultPalette.lightSelectionOutline
    }
