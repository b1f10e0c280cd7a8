package com.lanrano.components.searchbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SearchBarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typingClearSearchAndCancel() {
        var query by mutableStateOf("")
        var searched = ""
        var cancelled = 0
        // Always: the desktop host clears focus on any press outside the field, so a WhileEditing
        // cancel button would leave before the release.
        rule.setContent { SearchBar(query, { query = it }, cancel = SearchBarCancel.Always, onCancel = { cancelled++ }, onSearch = { searched = it }) }
        rule.onNode(hasSetTextAction()).performTextInput("abc")
        rule.onNodeWithContentDescription("Clear").performClick()
        rule.runOnIdle { assertEquals("", query) }
        rule.onNode(hasSetTextAction()).performTextInput("xy")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.onNodeWithText("Cancel").performClick()
        rule.runOnIdle { assertEquals(Triple("xy", "xy", 1), Triple(query, searched, cancelled)) }
    }

    @Test
    fun buttonAndActionVariants() {
        var query by mutableStateOf("")
        var clicks = 0
        var acted = ""
        rule.setContent {
            Column {
                SearchBarButton({ clicks++ }, placeholder = "Open search")
                SearchBarWithAction(query, { query = it }, actionText = "Go", onAction = { acted = it })
            }
        }
        rule.onNodeWithContentDescription("Open search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("kt")
        rule.onNodeWithText("Go").performClick()
        rule.runOnIdle { assertEquals(1 to "kt", clicks to acted) }
    }
}
