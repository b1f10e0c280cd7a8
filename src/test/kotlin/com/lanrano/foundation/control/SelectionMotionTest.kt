/*
 * Checks the switch thumb position and spring stiffness rules as plain numbers. It also reads
 * selectionOutline inside a composition, once in the default theme and once in the dark theme.
 */
package com.lanrano.foundation.control

import androidx.compose.ui.test.junit4.createComposeRule
import com.lanrano.foundation.motion.Motion
import com.lanrano.theme.DefaultPalette
import com.lanrano.theme.ProvideTheme
import com.lanrano.theme.Themes
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SelectionMotionTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun switchThumbTravelsBetweenTheInsetsAndSpringFollowsMotionSpeed() {
        // At fraction 0 the thumb sits at the 2 dp inset. At fraction 1 it reaches 24, which is 63
        // minus 37 minus the inset.
        assertEquals(2f, switchThumbPosition(0f, 63.dp, 37.dp, 2.dp), 1e-4f)
        assertEquals(24f, switchThumbPosition(1f, 63.dp, 37.dp, 2.dp), 1e-4f)
        // A slower normal duration of 300 softens the spring to 200, against 800 for the default
        // Motion.
        assertEquals(800f, switchSpringStiffness(Motion()), 1e-3f)
        assertEquals(200f, switchSpringStiffness(Motion(normal = 300)), 1e-3f)
    }

    @Test
    fun selectionOutlineFollowsTheBackground() {
        var light = Color.Unspecified
        var dark = Color.Unspecified
        rule.setContent {
            // Outside ProvideTheme the light outline is expected, and inside Themes.dark the dark
            // one.
            light = selectionOutline()
            ProvideTheme(Themes.dark) { dark = selectionOutline() }
        }
        rule.runOnIdle {
            assertEquals(DefaultPalette.lightSelectionOutline, light)
            assertEquals(DefaultPalette.darkSelectionOutline, dark)
        }
    }
}
