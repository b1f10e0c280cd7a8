/*
 * Builds a TabRow of two Tabs wired to a TabState, and checks that clicking the second tab moves
 * the selection.
 */
package com.lanrano.primitives

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TabTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickingATabMovesTheSelection() {
        lateinit var state: TabState
        rule.setContent {
            // The state starts on index 0. Each Tab's selected flag and click handler come from
            // the tabs value that TabRow passes in.
            state = rememberTabState(0)
            TabRow(state) { tabs ->
                listOf("One", "Two").forEachIndexed { index, label ->
                    Tab(label, tabs.selectedIndex == index, { tabs.select(index) }, Modifier.weight(1f))
                }
            }
        }
        rule.onNodeWithText("Two").performClick()
        // The selection is read from the state held outside the content, so the click must update
        // that state.
        rule.runOnIdle { assertEquals(1, state.selectedIndex) }
    }
}
