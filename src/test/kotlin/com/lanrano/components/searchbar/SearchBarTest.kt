/*
 * Compose UI tests for SearchBar and its button and action variants. The first test types, clears,
 * submits with the IME action and cancels, checking the query, the searched text and the cancel
 * count. The second checks that the button form reports a click and that the action form sends the
 * typed query.
 */
package com.lanrano.components.searchbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseInjectionScope
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SearchBarTest {
    @get:Rule
    val rule = createComposeRule()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun typingClearSearchAndCancelWithHeldClicks() {
        var query by mutableStateOf("")
        var searched = ""
        var cancelled = 0
        // query is state fed back from the callback; searched and cancelled are plain variables
        // read only in runOnIdle.
        rule.setContent { SearchBar(query, { query = it }, onCancel = { cancelled++ }, onSearch = { searched = it }) }
        // Found by set-text action, so the lookup needs exactly one editable field in the tree.
        val field = rule.onNode(hasSetTextAction())
        // A person's click holds the button about 200 ms; the field keeps focus meanwhile.
        val heldClick: MouseInjectionScope.() -> Unit = { moveTo(center); press(); advanceEventTime(200); release() }
        field.performTextInput("abc")
        rule.onNodeWithContentDescription("Clear").performMouseInput(heldClick)
        // Clear empties the typed "abc" through the query callback.
        rule.runOnIdle { assertEquals("", query) }
        field.performTextInput("xy")
        // The IME action submits "xy"; the later "z" does not change searched.
        field.performImeAction()
        field.performTextInput("z")
        rule.onNodeWithText("Cancel").performMouseInput(heldClick)
        // Cancel counts once but leaves the query as "xyz".
        rule.runOnIdle { assertEquals(Triple("xyz", "xy", 1), Triple(query, searched, cancelled)) }
    }

    @Test
    fun buttonAndActionVariants() {
        var query by mutableStateOf("")
        var clicks = 0
        var acted = ""
        rule.setContent {
            Column {
                // The placeholder is found as a content description on the button.
                SearchBarButton({ clicks++ }, placeholder = "Open search")
                SearchBarWithAction(query, { query = it }, actionText = "Go", onAction = { acted = it })
            }
        }
        rule.onNodeWithContentDescription("Open search").performClick()
        // The set-text lookup only succeeds because SearchBarButton has no editable field.
        rule.onNode(hasSetTextAction()).performTextInput("kt")
        rule.onNodeWithText("Go").performClick()
        // The button counted one click, and Go sent the typed "kt".
        rule.runOnIdle { assertEquals(1 to "kt", clicks to acted) }
    }
}
