/*
 * Checks that Button runs onClick only when it is neither disabled nor loading. Buttons inside a
 * ButtonGroup, separated by a ButtonGroupDivider, each keep their own click handler.
 */
package com.lanrano.components.button

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ButtonTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickFiresUnlessDisabledOrLoading() {
        var n = 0
        rule.setContent {
            Column {
                Button("Save", { n++ })
                Button("Off", { n += 10 }, disabled = true)
                Button("Busy", { n += 100 }, loading = true)
            }
        }
        listOf("Save", "Off", "Busy").forEach { rule.onNodeWithText(it).performClick() }
        // The handlers add 1, 10 and 100, so the total shows which buttons fired. A total of 1
        // means only "Save" did.
        rule.runOnIdle { assertEquals(1, n) }
    }

    @Test
    fun groupPassesEachClickToItsOwnButton() {
        var clicks = ""
        rule.setContent {
            ButtonGroup {
                Button("A", { clicks += "A" })
                ButtonGroupDivider()
                Button("B", { clicks += "B" })
            }
        }
        rule.onNodeWithText("B").performClick()
        rule.onNodeWithText("A").performClick()
        // Clicking B and then A must give "BA", which proves both the order of the clicks and
        // which handler each click reached.
        rule.runOnIdle { assertEquals("BA", clicks) }
    }
}
