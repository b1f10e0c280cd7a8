/*
 * Checks that Theme.colors falls back to the light palette when no theme is provided. It also
 * checks that ProvideTheme(Themes.dark) installs the dark spec's colors, button colors and input
 * colors for its content; the values are captured during composition and asserted once it is idle.
 */
package com.lanrano.theme

import androidx.compose.ui.test.junit4.createComposeRule
import com.lanrano.foundation.button.ButtonColors
import com.lanrano.foundation.field.InputColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun provideThemeInstallsTheSpecAndLightIsTheDefault() {
        // These are nullable so that a composition which never ran fails the assertions instead of
        // passing.
        var outside: Colors? = null
        var inside: Colors? = null
        var buttons: ButtonColors? = null
        var inputs: InputColors? = null
        rule.setContent {
            outside = Theme.colors
            ProvideTheme(Themes.dark) {
                inside = Theme.colors
                buttons = localButtonColors.current
                inputs = LocalInputColors.current
            }
        }
        rule.runOnIdle {
            assertEquals(DefaultPalette.lightBackground, outside?.background)
            assertEquals(DefaultPalette.darkBackground, inside?.background)
            assertEquals(Themes.dark.buttonColors, buttons)
            assertEquals(Themes.dark.inputColors, inputs)
        }
    }
}
