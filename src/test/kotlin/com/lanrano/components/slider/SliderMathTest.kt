/*
 * Checks SliderMath's snapping, value, ratio and offset maths, label formatting and nearest-thumb
 * choice against fixed numbers.
 */
package com.lanrano.components.slider

import org.junit.Assert.assertEquals
import org.junit.Test

class SliderMathTest {
    @Test
    fun stepsPositionsAndLabels() {
        assertEquals(4f, SliderMath.snap(3.3f, 0f..10f, 4), 1e-6f)
        assertEquals(10f, SliderMath.snap(12f, 0f..10f, 4), 1e-6f)
        assertEquals(5f, SliderMath.valueAt(0.5f, 0f..10f, 0), 1e-6f)
        // (100 - 10) / (200 - 20) = 0.5 on a 200-wide track with a 20 thumb; a track as wide as
        // the thumb gives 0.
        assertEquals(0.5f, SliderMath.positionRatio(100f, 200f, 20f), 1e-6f)
        assertEquals(0f, SliderMath.positionRatio(100f, 20f, 20f), 0f)
        // A ratio of 2 still places the thumb at 200 - 20 = 180.
        assertEquals(180f, SliderMath.thumbOffset(2f, 200f, 20f), 0f)
        assertEquals(0.5f, SliderMath.normalize(15f, 10f..20f), 1e-6f)
        assertEquals(listOf("3", "2.3"), listOf(SliderMath.format(3f), SliderMath.format(2.25f)))
        // At 5, equidistant from 4 and 6, thumb 0 wins.
        assertEquals(listOf(0, 1), listOf(SliderMath.nearestThumb(5f, 4f, 6f), SliderMath.nearestThumb(5.5f, 4f, 6f)))
    }
}
