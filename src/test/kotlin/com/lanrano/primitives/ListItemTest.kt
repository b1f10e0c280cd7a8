/*
 * Clicks two ListItems, one plain and one with a trailing slot, and checks which onClick fires.
 */
package com.lanrano.primitives

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.foundation.primitives.Text
import com.lanrano.primitives.composite.ListItem
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ListItemTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickFiresOnClickUnlessATrailingSlotIsGiven() {
        var plain = 0
        var withTrailing = 0
        rule.setContent {
            Column {
                ListItem("Plain", value = "Value", onClick = { plain++ })
                // With a trailing slot given, clicking the row's title does not run onClick.
                ListItem("Custom", onClick = { withTrailing++ }, trailing = { Text("Slot") })
            }
        }
        rule.onNodeWithText("Plain").performClick()
        rule.onNodeWithText("Custom").performClick()
        // Only the plain row counted its click.
        rule.runOnIdle { assertEquals(1 to 0, plain to withTrailing) }
    }
}
