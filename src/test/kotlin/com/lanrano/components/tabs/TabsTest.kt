/*
 * Compose UI test for Tabs that runs every outline type, both scrolling and not, and checks the
 * badge, the selected tab and which taps are reported.
 */
package com.lanrano.components.tabs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TabsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aTapSelectsTheTabInEachOutlineAndScrollableRow() {
        val items = listOf(Tab("a", "Inbox", badge = 3), Tab("b", "Sent"), Tab("c", "Spam", disabled = true))
        var type by mutableStateOf(TabsOutlineType.CAPSULE)
        var scrollable by mutableStateOf(false)
        var selected by mutableStateOf("a")
        val picked = mutableListOf<String>()
        rule.setContent {
            Tabs(items, selected, { picked += it; selected = it }, scrollable = scrollable, outlineType = type)
        }
        for (s in listOf(false, true)) for (t in TabsOutlineType.entries) {
            // Resets to "a" each round so that Inbox starts selected and the Sent tap is a real
            // change.
            rule.runOnIdle { type = t; scrollable = s; selected = "a" }
            // Inbox's badge of 3 is shown as the text "3".
            rule.onNodeWithText("3").assertExists()
            rule.onNodeWithText("Inbox").assertIsSelected().performClick()
            // Spam is disabled, so this tap must report nothing.
            rule.onNodeWithText("Spam").performClick()
            rule.onNodeWithText("Sent").performClick().assertIsSelected()
        }
        // picked holds only "b": re-tapping the selected Inbox and tapping the disabled Spam add
        // nothing, leaving one Sent entry per round.
        rule.runOnIdle { assertEquals(List(6) { "b" }, picked) }
    }
}
