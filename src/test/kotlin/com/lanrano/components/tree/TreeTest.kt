/*
 * Checks treeSelectionAncestors against a small tree with three roots.
 */
package com.lanrano.components.tree

import org.junit.Assert.assertEquals
import org.junit.Test

class TreeTest {
    @Test
    fun ancestorsOfEveryChosenKeyAreCollected() {
        val nodes = listOf(
            TreeNode("fruit", "Fruit", listOf(TreeNode("citrus", "Citrus", listOf(TreeNode("lemon", "Lemon"))))),
            TreeNode("veg", "Veg", listOf(TreeNode("leek", "Leek"))),
            TreeNode("nuts", "Nuts", listOf(TreeNode("pecan", "Pecan"))),
        )
        // lemon adds fruit and citrus, leek adds veg, and nuts, which is a root, adds nothing.
        // Chosen keys are not returned for themselves.
        assertEquals(setOf("fruit", "citrus", "veg"), treeSelectionAncestors(nodes, setOf("lemon", "leek", "nuts")))
    }
}
