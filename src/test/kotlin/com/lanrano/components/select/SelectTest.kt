/*
 * Compose UI tests for Select and MultiSelect inside an OverlayRoot. A single select opens on tap,
 * reports the chosen value and closes. A multi select reports the whole new set on each toggle and
 * stays open.
 */
package com.lanrano.components.select

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SelectTest {
    @get:Rule
    val rule = createComposeRule()

    private val options = listOf(SelectOption("a", "Apple"), SelectOption("b", "Banana"))

    @Test
    fun selectOpensOnTapAndClosesWithTheChosenValue() {
        var chosen: String? = null
        // With no value the trigger shows the "Pick" placeholder.
        rule.setContent { OverlayRoot { Select(null, options, { chosen = it }, placeholder = "Pick") } }
        rule.onNodeWithText("Pick").performClick()
        rule.onNodeWithText("Banana").performClick()
        rule.runOnIdle { assertEquals("b", chosen) }
        // Apple is gone, so the panel closed after the choice.
        rule.onNodeWithText("Apple").assertDoesNotExist()
    }

    @Test
    fun multiSelectStaysOpenAndTogglesTheSet() {
        val reported = mutableListOf<Set<String>>()
        rule.setContent {
            OverlayRoot {
                // The set lives in remember inside the content, so every toggle feeds back before
                // the next tap.
                var values by remember { mutableStateOf(setOf("a")) }
                MultiSelect(values, options, { values = it; reported += it }, placeholder = "Pick")
            }
        }
        // The trigger is found by any text containing "1" while one value is selected.
        rule.onNodeWithText("1", substring = true).performClick()
        rule.onNodeWithText("Banana").performClick()
        rule.onNodeWithText("Apple").performClick()
        // Banana adds "b" to {"a"} and Apple then removes "a"; each report is the full new set.
        rule.runOnIdle { assertEquals(listOf(setOf("a", "b"), setOf("b")), reported) }
        // Banana is still on screen, so the panel stayed open after both toggles.
        rule.onNodeWithText("Banana").assertExists()
    }
}
