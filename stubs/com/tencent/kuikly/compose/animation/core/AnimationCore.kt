// Stand-in for Kuikly's com.tencent.kuikly.compose.animation.core, handing on to Compose Desktop
// (androidx.compose.animation.core). Only the symbols and call forms the library uses.
package com.tencent.kuikly.compose.animation.core

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.Animatable as xAnimatable
import androidx.compose.animation.core.animateDpAsState as xAnimateDpAsState
import androidx.compose.animation.core.animateFloat as xAnimateFloat
import androidx.compose.animation.core.animateFloatAsState as xAnimateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable as xInfiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition as xRememberInfiniteTransition
import androidx.compose.animation.core.snap as xSnap
import androidx.compose.animation.core.spring as xSpring
import androidx.compose.animation.core.tween as xTween

typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>
typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias CubicBezierEasing = androidx.compose.animation.core.CubicBezierEasing
typealias TweenSpec<T> = androidx.compose.animation.core.TweenSpec<T>

val LinearEasing: Easing get() = androidx.compose.animation.core.LinearEasing

fun Animatable(initialValue: Float, visibilityThreshold: Float = Spring.DefaultDisplacementThreshold): Animatable<Float, AnimationVector1D> =
    xAnimatable(initialValue, visibilityThreshold)

/**
 * This takes no label or finished listener, both of which Compose's animateDpAsState accepts.
 */
@Composable
fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp> = xSpring()): State<Dp> =
    xAnimateDpAsState(targetValue, animationSpec)

@Composable
fun InfiniteTransition.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
): State<Float> = xAnimateFloat(initialValue, targetValue, animationSpec)

@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = xSpring()): State<Float> =
    xAnimateFloatAsState(targetValue, animationSpec)

/**
 * This passes no repeat mode or start offset, so each cycle restarts from the initial value,
 * unlike Compose's infiniteRepeatable, which can also reverse.
 */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>): InfiniteRepeatableSpec<T> =
    xInfiniteRepeatable(animation)

@Composable
fun rememberInfiniteTransition(): InfiniteTransition = xRememberInfiniteTransition()

fun <T> snap(delayMillis: Int = 0): SnapSpec<T> = xSnap(delayMillis)

fun <T> spring(
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMedium,
    visibilityThreshold: T? = null,
): SpringSpec<T> = xSpring(dampingRatio, stiffness, visibilityThreshold)

fun <T> tween(
    durationMillis: Int = AnimationConstants.DefaultDurationMillis,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing,
): TweenSpec<T> = xTween(durationMillis, delayMillis, easing)
