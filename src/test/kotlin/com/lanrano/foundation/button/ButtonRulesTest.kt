/*
 * Checks buttonPressScale, the scale rule for pressed buttons, case by case with plain numbers.
 */
package com.lanrano.foundation.button

import org.junit.Assert.assertEquals
import org.junit.Test

class ButtonRulesTest {
    @Test
    fun pressScaleShrinksOnlyActivePressesAndWideControlsLess() {
        // A press that is not held, a control that is not interactive, or a zero duration each
        // leave the scale at 1.
        assertEquals(1f, buttonPressScale(100f, isPressed = false, isInteractive = true, duration = 300), 0f)
        assertEquals(1f, buttonPressScale(100f, isPressed = true, isInteractive = false, duration = 300), 0f)
        assertEquals(1f, buttonPressScale(100f, isPressed = true, isInteractive = true, duration = 0), 0f)
        // Pressed at width 100, the scale drops by 0.015. At width 600 it drops by only 0.0075,
        // half as much.
        assertEquals(0.985f, buttonPressScale(100f, isPressed = true, isInteractive = true, duration = 300), 1e-6f)
        assertEquals(0.9925f, buttonPressScale(600f, isPressed = true, isInteractive = true, duration = 300), 1e-6f)
    }
}
