/*
 * Holds shared press, selection, switch, slider, accordion, menu, overlay and tab animation
 * settings as fixed values in one internal object, so those controls draw durations, spring
 * settings, easing curves, scales and colour mixes from a single place, with no changing state and
 * no call order.
 */
package com.lanrano.foundation.motion

import com.lanrano.foundation.material.TokenTransition
import com.tencent.kuikly.compose.animation.core.CubicBezierEasing

/** Cross-component interaction defaults. */
internal object FeedbackDefaults {
    /**
     * pressDuration and highlightDuration have no declared type and are inferred as Int, like the
     * explicitly typed durations below.
     */
    val pressDuration = 300
    val highlightDuration = 200
    val pressScale: Float = 0.985f
    val referenceWidth: Float = 300f
    val highlightOpacity: Float = 1f
    val disabledOpacity: Float = 0.5f
    /**
     * Control points (0, 0, 0.58, 1) are the standard CSS ease-out curve. accordionEnterEasing
     * and overlayEaseOut build the same curve as separate instances, so editing one leaves the
     * others unchanged.
     */
    val pressEasing = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    val highlightEasing = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    val neutralMix: Float = 0.04f
    val accentMix: Float = 0.1f
    val transparentHighlightOpacity: Float = 0.3f
    val selectIndicatorDamping: Float = 140f
    val selectIndicatorStiffness: Float = 1000f
    val selectIndicatorMass: Float = 4f
    val selectIndicatorRotation: Float = 180f
    val selectForegroundMix: Float = 0.2f
    val tagSoftOpacity: Float = 0.15f
    val tagAccentForegroundMix: Float = 0.2f
    val tagSuccessForegroundMix: Float = 0.3f
    val tagWarningForegroundMix: Float = 0.35f
    val selectionPressScale: Float = 0.96f
    val selectionPressDuration: Int = 150
    val selectionRevealDuration: Int = 100
    val selectionRevealScale: Float = 0.8f
    val radioExitScale: Float = 1.5f
    val radioRevealDuration: Int = 300
    val switchColorDuration: Int = 175
    val switchStiffness: Float = 1600f
    val switchDamping: Float = 120f
    val switchMass: Float = 2f
    /**
     * These are the standard CSS "ease" control points.
     */
    val switchEasing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f)
    val sliderDragScale: Float = 0.9f
    val sliderStiffness: Float = 200f
    val sliderDamping: Float = 15f
    val sliderMass: Float = 0.5f
    val accordionIndicatorStiffness: Float = 1000f
    val accordionIndicatorDamping: Float = 140f
    val accordionMass: Float = 4f
    val accordionLayoutStiffness: Float = 1600f
    val accordionLayoutDamping: Float = 140f
    val accordionRotation: Float = 180f
    val accordionFadeDuration: Int = 200
    val accordionEnterEasing = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    /**
     * Control points (0.42, 0, 1, 1) are the standard CSS ease-in curve, also built separately by
     * overlayEaseIn.
     */
    val accordionExitEasing = CubicBezierEasing(0.42f, 0f, 1f, 1f)
    val accordionEnterTransition = TokenTransition(
        accordionFadeDuration,
        0,
        accordionEnterEasing,
    )
    val accordionExitTransition = TokenTransition(
        accordionFadeDuration,
        0,
        accordionExitEasing,
    )
    val menuItemPressScale: Float = 0.98f
    val menuItemPressDuration: Int = 150
    val menuItemDangerPressOpacity: Float = 0.1f
    val rowPressDelay: Int = 100
    val overlayEnterDuration: Int = 200
    val overlayExitDuration: Int = 150
    val dialogEnterScale: Float = 0.96f
    val anchoredEnterScale: Float = 0.97f
    val anchoredEnterTranslate: Float = 12f
    val overlayEaseOut = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    val overlayEaseIn = CubicBezierEasing(0.42f, 0f, 1f, 1f)
    val tabsIndicatorStiffness: Float = 1200f
    val tabsIndicatorDamping: Float = 120f
    val pressHighlightOpacity: Float = 0.1f
    val ratingTrackOpacity: Float = 0.25f
}
