/*
 * Compose UI test for Pagination over 10 pages. It checks which page numbers and "..." gaps show
 * for a middle page and a near-start page, and which numbers the next, page and previous buttons
 * report.
 */
package com.lanrano.components.pagination

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class PaginationTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pagesWithEllipsesAndPrevNext() {
        val got = mutableListOf<Int>()
        var current by mutableStateOf(5)
        // The callback only records; the test changes pages by writing current, which the content
        // reads and so recomposes.
        rule.setContent { Pagination(current, 10, { got += it }) }
        // At page 5 of 10 the first page, the neighbours 4 to 6 and the last page show, with a gap
        // on each side that hides 3.
        listOf("1", "4", "5", "6", "10").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onAllNodesWithText("...").assertCountEquals(2)
        rule.onNodeWithText("3").assertDoesNotExist()
        // ">" reports 6 (5 + 1), and the "10" button reports 10.
        rule.onNodeWithText(">").performClick()
        rule.onNodeWithText("10").performClick()
        current = 2
        // At page 2, page 4 is shown and only one "..." remains.
        rule.onNodeWithText("4").assertExists()
        rule.onAllNodesWithText("...").assertCountEquals(1)
        current = 1
        // On page 1 "<" reports nothing, since got ends with only 6 and 10.
        rule.onNodeWithText("<").performClick()
        rule.runOnIdle { assertEquals(listOf(6, 10), got) }
    }
}
