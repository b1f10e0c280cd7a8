/*
 * Lays out a Toolbar holding six buttons inside a box 200 dp wide. It checks that the toolbar's
 * label is exposed as a content description and that the buttons wrap onto further lines instead
 * of staying in one row.
 */
package com.lanrano.components.toolbar

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.lanrano.components.button.Button
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ToolbarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun actionsWrapOntoMoreLinesUnderTheLabel() {
        rule.setContent {
            Box(Modifier.width(200.dp)) { Toolbar("Text formatting") { repeat(6) { Button("B$it", {}) } } }
        }
        rule.onNodeWithContentDescription("Text formatting").assertExists()
        val first = rule.onNodeWithText("B0").getBoundsInRoot()
        val last = rule.onNodeWithText("B5").getBoundsInRoot()
        // The last button starts at or below the first button's bottom, which shows it moved to a
        // later line.
        assertTrue(last.top >= first.bottom)
    }
}
