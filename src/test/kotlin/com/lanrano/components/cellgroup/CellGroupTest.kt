/*
 * Checks that CellGroup renders its title and one row per item, and pins the rules for dividers
 * between rows.
 */
package com.lanrano.components.cellgroup

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lanrano.foundation.primitives.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CellGroupTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun titleAndRowsAreShown() {
        rule.setContent { CellGroup(listOf("A", "B", "C"), title = "Settings") { Text(it) } }
        listOf("Settings", "A", "B", "C").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun dividerRules() {
        // There is no separator before row 0. Later rows each get one.
        assertEquals(listOf(false, true), listOf(0, 1).map(::separatorBeforeRow))
        // With row 1 pressed, the separators of rows 1 and 2 count as covered and row 3's does
        // not. A separator is thus covered when its own row or the row before it is pressed.
        assertEquals(listOf(true, true, false), listOf(1, 2, 3).map { i -> separatorCoveredByPress(i) { it == 1 } })
    }
}
