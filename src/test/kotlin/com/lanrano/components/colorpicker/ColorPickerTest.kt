/*
 * Tests ColorPicker and ColorField with a ColorValue held in snapshot state, and also the hex
 * conversion rules of ColorValue. A ColorValue holds hue in degrees, then saturation and
 * brightness from 0 to 1, with an optional alpha fourth. The picker test types hex text and taps
 * the colour area. The field test checks that the typed text survives outside changes that end
 * back on the typed colour.
 */
package com.lanrano.components.colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.lanrano.foundation.control.ControlGeometry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class ColorPickerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun hexFieldEmitsOnlyValidColorsAndAreaTapSetsSaturationBrightness() {
        var value by mutableStateOf(ColorValue(0f, 1f, 1f))
        var changes = 0
        rule.setContent {
            Box(Modifier.testTag("picker")) {
                // Each channel's label is simply its enum name.
                ColorPicker(value, { value = it; changes++ }, ColorChannel.entries.associateWith { it.name }, "Hex")
            }
        }
        rule.onNode(hasSetTextAction()).performTextReplacement("#00FF00")
        // #00FF00 parses to hue 120 at full saturation and brightness, and exactly one change is
        // emitted.
        rule.runOnIdle { assertEquals(ColorValue(120f, 1f, 1f) to 1, value to changes) }
        // Invalid text must not emit, so the change count moves from 1 to 2 only because of the
        // tap that follows.
        rule.onNode(hasSetTextAction()).performTextReplacement("zz")
        // A tap at the horizontal centre and half the colour area's height is expected to set
        // saturation and brightness to 0.5 each, while the hue stays at 120.
        rule.onNodeWithTag("picker").performTouchInput { click(Offset(centerX, (ControlGeometry.colorAreaHeight / 2).toPx())) }
        rule.runOnIdle { assertEquals(ColorValue(120f, .5f, .5f) to 2, value to changes) }
    }

    @Test
    fun hexFieldFollowsAnOutsideReturnToTheTypedColor() {
        var value by mutableStateOf(ColorValue(0f, 1f, 1f))
        rule.setContent { ColorField(value, { value = it }, "Hex") }
        rule.onNode(hasSetTextAction()).performTextReplacement("#00FF00")
        // The value moves to blue and then back to the typed green from outside the field;
        // afterwards the field must again show the typed hex text.
        rule.runOnIdle { value = ColorValue(240f, 1f, 1f) }
        rule.runOnIdle { value = ColorValue(120f, 1f, 1f) }
        rule.onNode(hasSetTextAction() and hasText("#00FF00")).assertExists()
    }

    @Test
    fun hexConversionRules() {
        assertEquals("#FF0000", ColorValue(0f, 1f, 1f).toHex())
        // Brightness 0.5 gives 0.5 × 255 = 127.5 for the blue channel, which rounds to 128, or
        // 0x80.
        assertEquals("#000080", ColorValue(240f, 1f, .5f).toHex())
        assertEquals("#FF00FF", ColorValue(300f, 1f, 1f).toHex())
        // With alpha requested, alpha 0.5 becomes 80, appended after the six colour digits.
        assertEquals("#FFFFFF80", ColorValue(0f, 0f, 1f, .5f).toHex(true))
        // Three-digit shorthand doubles each digit, so 0f0 parses as 00FF00, and no leading # is
        // needed.
        assertEquals(ColorValue(120f, 1f, 1f), ColorValue.parseHex("0f0"))
        // Parsing trims surrounding spaces and accepts lowercase and the eight-digit alpha form.
        // toHex(true) prints uppercase.
        assertEquals("#3366CC80", ColorValue.parseHex(" #3366cc80 ")!!.toHex(true))
        // Five digits and non-hex letters both parse to null.
        listOf("#12345", "#GG0000").forEach { assertNull(it, ColorValue.parseHex(it)) }
    }
}
