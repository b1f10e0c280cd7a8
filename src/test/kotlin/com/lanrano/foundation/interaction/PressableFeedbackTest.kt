/*
 * Clicks a PressableFeedback before and after switching it off, to check that clicks reach onClick
 * only while it is enabled.
 */
package com.lanrano.foundation.interaction

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class PressableFeedbackTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clicksAndIgnoresClicksWhenDisabled() {
        var clicks = 0
        // This is snapshot state, so turning it off recomposes the content with enabled set to
        // false.
        var enabled by mutableStateOf(true)
        rule.setContent {
            PressableFeedback(onClick = { clicks++ }, modifier = Modifier.size(48.dp).testTag("p"), enabled = enabled) {}
        }
        rule.onNodeWithTag("p").performClick()
        rule.runOnIdle {
            assertEquals(1, clicks)
            // The flag is changed on the idle UI thread, together with the first check and before
            // the second click.
            enabled = false
        }
        rule.onNodeWithTag("p").performClick()
        // The count stays at one, so the click made while disabled was ignored.
        rule.runOnIdle { assertEquals(1, clicks) }
    }
}
