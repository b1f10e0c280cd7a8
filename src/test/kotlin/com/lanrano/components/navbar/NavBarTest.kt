/*
 * Compose UI tests for NavBar. The first renders a title, the default back button, one left item
 * and a right slot, then checks that each click reaches its own counter under both title
 * alignments. The second checks that a left widget takes the place of the default back button.
 */
package com.lanrano.components.navbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.x
import com.lanrano.foundation.primitives.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class NavBarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun titleShowsAndBackItemsAndSlotCallTheirHandlers() {
        // Compose state, so changing it inside runOnIdle recomposes the bar with the other
        // alignment before the next round of lookups.
        var centered by mutableStateOf(true)
        var back = 0
        var item = 0
        var slot = 0
        rule.setContent {
            NavBar(
                title = "Settings", centerTitle = centered, useDefaultBack = true, onBackClick = { back++ },
                leftItems = listOf(NavBarItem(Icons.x, onClick = { item++ }, contentDescription = "Close")),
                rightWidget = { NavBarActionSlot(onClick = { slot++ }) { Text("A") } },
            )
        }
        // Two rounds, one per alignment, each click back, the Close item and the slot once; every
        // counter should therefore end at 2, and a handler lost after the alignment change would
        // leave a 1.
        for (c in listOf(true, false)) {
            rule.runOnIdle { centered = c }
            rule.onNodeWithText("Settings").assertIsDisplayed()
            rule.onNodeWithContentDescription("Back").performClick()
            rule.onNodeWithContentDescription("Close").performClick()
            rule.onNodeWithText("A").performClick()
        }
        rule.runOnIdle { assertEquals(listOf(2, 2, 2), listOf(back, item, slot)) }
    }

    @Test
    fun leftWidgetReplacesTheBackButtonWithTheTitleAtTheStart() {
        // useDefaultBack is still true here, so the missing Back node shows that leftWidget wins
        // over the default back button.
        rule.setContent { NavBar(title = "Settings", centerTitle = false, useDefaultBack = true, leftWidget = { Text("L") }) }
        rule.onNodeWithText("L").assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").assertDoesNotExist()
    }
}
