/*
 * Checks that ComboBox filters its options by the typed query, reports the clicked option, and
 * closes the dropdown afterwards. The query lives in remembered state inside OverlayRoot, so each
 * typed character feeds back into the component.
 */
package com.lanrano.components.combobox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.lanrano.components.select.SelectOption
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ComboBoxTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typingFiltersTheDropdownAndAChoiceIsReported() {
        var chosen: SelectOption<Int>? = null
        val options = listOf(SelectOption(1, "Apple"), SelectOption(2, "Grape"), SelectOption(3, "Banana"))
        rule.setContent {
            OverlayRoot {
                var query by remember { mutableStateOf("") }
                ComboBox(query, { query = it }, options, { chosen = it })
            }
        }
        // The click focuses the field so that the text input lands in it. "ap" matches Apple and
        // Grape but not Banana.
        rule.onNode(hasSetTextAction()).performClick().performTextInput("ap")
        rule.onNodeWithText("Apple").assertExists()
        rule.onNodeWithText("Banana").assertDoesNotExist()
        rule.onNodeWithText("Grape").performClick()
        rule.runOnIdle { assertEquals(options[1], chosen) }
        // Once a choice is made the dropdown is gone, so Apple is no longer shown.
        rule.onNodeWithText("Apple").assertDoesNotExist()
    }
}
