/*
 * Attaches fieldTriggerModifier to two boxes, one enabled and one disabled, and clicks both. Only
 * the enabled box may reach its callback.
 */
package com.lanrano.foundation.field

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FieldTriggerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickReachesOnClickOnlyWhenEnabled() {
        var clicks = 0
        rule.setContent {
            Column {
                // Both boxes count into the same variable, so a total of one shows the disabled
                // box did not call its callback.
                Box(Modifier.size(200.dp, 48.dp).testTag("on").then(fieldTriggerModifier(true, null) { clicks++ }))
                Box(Modifier.size(200.dp, 48.dp).testTag("off").then(fieldTriggerModifier(false, "x") { clicks++ }))
            }
        }
        rule.onNodeWithTag("on").performClick()
        rule.onNodeWithTag("off").performClick()
        // runOnIdle waits until both clicks are handled before the count is read.
        rule.runOnIdle { assertEquals(1, clicks) }
    }
}
