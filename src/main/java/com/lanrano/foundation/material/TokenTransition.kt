/*
 * Bundles a transition's duration, delay and cubic Bézier easing into one value with data-class
 * equality and copy.
 */
package com.lanrano.foundation.material

import com.tencent.kuikly.compose.animation.core.CubicBezierEasing

data class TokenTransition(
    val durationMillis: Int,
    val delayMillis: Int,
    val easing: CubicBezierEasing
)
