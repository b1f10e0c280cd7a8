package com.lanrano.components.slider

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Pure helpers for slider value math. All position math works in offsets measured from
 * the left edge of the thumb travel area of a track.
 */
object SliderMath {

    /**
     * Converts a thumb center [position] (in px, measured from the left edge of the track) into a
     * 0..1 ratio along the playable track, accounting for the inset caused by the thumb centered
     * on [thumbWidth]. [trackWidth] is the full measured width of the track.
     */
    fun positionRatio(position: Float, trackWidth: Float, thumbWidth: Float): Float {
        val travel = (trackWidth - thumbWidth).coerceAtLeast(0f)
        // Guards the division when the thumb is as wide as the track or wider.
        if (travel <= 0f) return 0f
        // Position is the thumb center, so half a thumb is removed first: track 200, thumb 20
        // gives travel 180, and positions 10, 100, 190 map to 0, 0.5, 1.
        val raw = (position - thumbWidth / 2f) / travel
        return raw.coerceIn(0f, 1f)
    }

    /**
     * Maps a 0..1 [ratio] to the thumb's offset in px from the start of its travel area.
     */
    fun thumbOffset(ratio: Float, trackWidth: Float, thumbWidth: Float): Float {
        val travel = (trackWidth - thumbWidth).coerceAtLeast(0f)
        return travel * ratio.coerceIn(0f, 1f)
    }

    /**
     * Converts a [value] within [range] to a 0..1 ratio along the track.
     */
    fun normalize(value: Float, range: ClosedFloatingPointRange<Float>): Float {
        val span = range.endInclusive - range.start
        if (span <= 0f) return 0f
        val raw = (value - range.start) / span
        return raw.coerceIn(0f, 1f)
    }

    /**
     * Snaps an arbitrary [value] to the nearest allowed discrete stop (or the full range when
     * [steps] is 0), returning the snapped value clamped to [range].
     *
     * With [steps] `n`, there are `n + 2` allowed positions: the two range endpoints plus `n` ticks
     * evenly spaced between them (`steps` is the number of *intermediate* tick marks).
     */
    fun snap(
        value: Float,
        range: ClosedFloatingPointRange<Float>,
        steps: Int,
    ): Float {
        val min = range.start
        val span = range.endInclusive - min
        if (span <= 0f) return min
        if (steps <= 0) return value.coerceIn(range)

        // The steps ticks split the span into steps + 1 intervals: range 0..10 with steps 4 gives
        // size 2 and stops 0, 2, 4, 6, 8, 10.
        val stepSize = span / (steps + 1)
        val index = ((value - min) / stepSize).roundToInt()
        // Clamped because a value outside the range rounds to an index past either end.
        return (min + index * stepSize).coerceIn(range)
    }

    /**
     * Converts a gesture [ratio] (0..1 along the track) into a snapped value within
     * [range] honoring [steps].
     */
    fun valueAt(
        ratio: Float,
        range: ClosedFloatingPointRange<Float>,
        steps: Int,
    ): Float {
        val clamped = ratio.coerceIn(0f, 1f)
        val raw = range.start + (range.endInclusive - range.start) * clamped
        return snap(raw, range, steps)
    }

    /**
     * Formats a slider [value] for the value label: whole numbers drop the decimal point, others
     * are kept to a single decimal place to avoid floating-point noise.
     */
    fun format(value: Float): String {
        // For example 3.0 prints "3" and 2.25 prints "2.3".
        return if (value == value.roundToInt().toFloat()) {
            value.roundToInt().toString()
        } else {
            // One decimal place, trimming floating-point noise.
            val scaled = (value * 10f).roundToInt() / 10.0
            scaled.toString()
        }
    }

    /**
     * In a range slider, given the gesture-derived value, decides which thumb to drag: the closer
     * of the two current thumb values wins. Returns `0` for the start thumb, `1` for the end thumb.
     */
    fun nearestThumb(value: Float, start: Float, end: Float): Int {
        // Ties pick the start thumb, so overlapping thumbs always grab the start one.
        return if (abs(value - start) <= abs(value - end)) 0 else 1
    }
}
