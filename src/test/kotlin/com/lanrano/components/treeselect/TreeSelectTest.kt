/*
 * Opens TreeSelect and TreeSelectMultiple under OverlayRoot and clicks through a tree with one
 * branch. It checks what each control reports and whether its popup closes.
 */
package com.lanrano.components.treeselect

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.tree.TreeNode
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TreeSelectTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * One branch, fruit, holds a single leaf, apple. The labels differ from the keys, so the tests
     * can tell what is reported.
     */
    private val nodes = listOf(TreeNode("fruit", "Fruit", listOf(TreeNode("apple", "Apple"))))

    @Test
    fun expandingShowsChildrenAndALeafIsSelected() {
        var chosen: String? = null
        rule.setContent { OverlayRoot { TreeSelect(nodes, null, { chosen = it }, placeholder = "Pick") } }
        rule.onNodeWithText("Pick").performClick()
        rule.onNodeWithText("Apple").assertDoesNotExist()
        // Clicking a branch expands it and reports nothing.
        rule.onNodeWithText("Fruit").performClick()
        rule.runOnIdle { assertEquals(null, chosen) }
        rule.onNodeWithText("Apple").performClick()
        rule.runOnIdle { assertEquals("apple", chosen) }
        // A single choice closes the popup, so the branch label is gone.
        rule.onNodeWithText("Fruit").assertDoesNotExist()
    }

    @Test
    fun multipleReportsTheWholeSetAndStaysOpen() {
        var chosen = emptySet<String>()
        // pear is not in the tree, yet it starts out chosen.
        rule.setContent { OverlayRoot { TreeSelectMultiple(nodes, setOf("pear"), { chosen = it }) } }
        // While only pear is chosen, the trigger's text contains 1; clicking the trigger opens the
        // popup.
        rule.onNodeWithText("1", substring = true).performClick()
        rule.onNodeWithText("Fruit").performClick()
        rule.onNodeWithText("Apple").performClick()
        // The whole set is reported, and it keeps the key that is not found in the tree.
        rule.runOnIdle { assertEquals(setOf("pear", "apple"), chosen) }
        // With multiple choice, the popup stays open after a pick.
        rule.onNodeWithText("Fruit").assertExists()
    }
}
