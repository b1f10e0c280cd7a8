/*
 * Compose UI test for RadioGroup, RadioButton and RadioButtonWithLabel. It checks the initial
 * selection and that a tap on an option is reported, while taps on disabled buttons report
 * nothing.
 */
package com.lanrano.components.radio

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class RadioTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun groupSelectsTheTappedOptionAndDisabledIgnoresTaps() {
        val got = mutableListOf<String>()
        rule.setContent {
            Column {
                // The group starts with "A" selected and reports the tapped option's text.
                RadioGroup(listOf("A", "B"), "A", { got += it })
                // Disabled, so a tap must not add "r".
                RadioButton(false, { got += "r" }, Modifier.testTag("r"), enabled = false)
                RadioButtonWithLabel(false, { got += "w" }, "W", enabled = false)
            }
        }
        rule.onNodeWithText("A").assertIsSelected()
        // The test does not feed the choice back, so the group keeps "A" as its value after this
        // tap.
        rule.onNodeWithText("B").assertIsNotSelected().performClick()
        rule.onNodeWithTag("r").performClick()
        rule.onNodeWithText("W").performClick()
        // Only "B" is recorded: neither the disabled bare button nor the disabled labelled button
        // reported a tap.
        rule.runOnIdle { assertEquals(listOf("B"), got) }
    }
}
