/*
 * Clicks a box carrying rowClickable and checks that its onClick runs exactly once.
 */
package com.lanrano.foundation.list

import androidx.compose.foundation.layout.Box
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

class RowClickableTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickReachesOnClick() {
        var clicks = 0
        rule.setContent {
            Box(Modifier.size(300.dp, 48.dp).testTag("row").rowClickable(onClick = { clicks++ }))
        }
        rule.onNodeWithTag("row").performClick()
        // runOnIdle waits for the click to be handled before the count is read.
        rule.runOnIdle { assertEquals(1, clicks) }
    }
}
