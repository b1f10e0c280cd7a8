package com.lanrano.foundation.button

import androidx.compose.ui.test.junit4.createComposeRule
import com.lanrano.theme.Themes
import com.tencent.kuikly.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ButtonRulesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pressScaleShrinksOnlyActivePressesAndWideControlsLess() {
        assertEquals(1f, buttonPressScale(100f, isPressed = false, isInteractive = true, duration = 300), 0f)
        assertEquals(1f, buttonPressScale(100f, isPressed = true, isInteractive = false, duration = 300), 0f)
        assertEquals(1f, buttonPressScale(100f, isPressed = true, isInteractive = true, duration = 0), 0f)
        assertEquals(0.985f, buttonPressScale(100f, isPressed = true, isInteractive = true, duration = 300), 1e-6f)
        assertEquals(0.9925f, buttonPressScale(600f, isPressed = true, isInteractive = true, duration = 300), 1e-6f)
    }

    @Test
    fun resolveButtonVisualFollowsTypeSelectionAndState() {
        val c = DefaultButtonColors.light
        val visuals = mutableListOf<ButtonVisual>()
        rule.setContent {
            visuals.clear()
            visuals += resolveButtonVisual(c, destructive = false, selected = true, enabled = true, outline = false, text = false)
            visuals += resolveButtonVisual(c, destructive = false, selected = true, enabled = false, outline = false, text = false)
            visuals += resolveButtonVisual(c, destructive = false, selected = false, enabled = true, outline = true, text = false)
            visuals += resolveButtonVisual(c, destructive = true, selected = false, enabled = true, outline = false, text = true)
        }
        rule.runOnIdle {
            val (selected, disabled, outline, destructiveText) = visuals
            assertEquals(ButtonVisual(c.backgroundPressed, c.foreground, c.borderPressed), selected)
            assertEquals(ButtonVisual(c.background, c.foreground.copy(alpha = 0.5f), c.border), disabled)
            assertEquals(ButtonVisual(Color.Transparent, c.foreground, c.border), outline)
            assertEquals(ButtonVisual(Color.Transparent, Themes.light.colors.destructive, Color.Transparent), destructiveText)
        }
    }
}
