/*
 * Compose UI test for NavigationMenu inside an OverlayRoot. It checks that a section with no items
 * opens nothing, that a section with items shows its item with the item's description, and that
 * picking the item reports it and closes the menu.
 */
package com.lanrano.components.navigationmenu

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class NavigationMenuTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aSectionWithItemsOpensItsMenuAndAnItemIsReported() {
        val calls = mutableListOf<String>()
        val sections = listOf(
            NavigationMenuSection("docs", "Docs", listOf(NavigationMenuItem("api", "API", "Reference"))),
            NavigationMenuSection("blog", "Blog", emptyList()),
        )
        rule.setContent { OverlayRoot { NavigationMenu(sections, null, onSectionSelect = { calls += it }, onItemSelect = { calls += "item:$it" }) } }
        // Blog has an empty item list: its id is reported, but no item panel appears, so API is
        // still absent.
        rule.onNodeWithText("Blog").performClick()
        rule.onNodeWithText("API").assertDoesNotExist()
        rule.onNodeWithText("Docs").performClick()
        rule.onNodeWithText("Reference").assertExists()
        rule.onNodeWithText("API").performClick()
        // The calls must be exactly blog, docs, docs, item:api; the item id arrives with the
        // test's own item: prefix.
        rule.runOnIdle { assertEquals(listOf("blog", "docs", "docs", "item:api"), calls) }
        // Picking an item also takes the item panel down.
        rule.onNodeWithText("API").assertDoesNotExist()
    }
}
