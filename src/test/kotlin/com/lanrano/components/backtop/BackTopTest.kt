/*
 * Checks both back-to-top variants. BackTop with showText renders a "Top" label whose click
 * reaches onClick, and BackTopCustom makes its own content the clickable part. Turning visible off
 * removes the tagged BackTop node entirely.
 */
package com.lanrano.components.backtop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.foundation.primitives.Text
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BackTopTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clicksReachOnClickAndHidingRemovesTheButton() {
        var n = 0
        var visible by mutableStateOf(true)
        rule.setContent {
            Column(Modifier.padding(48.dp)) {
                // The two handlers add different amounts, 1 and 10, so the final total of 11 holds
                // only if each button fired exactly once.
                BackTop(visible, { n++ }, Modifier.testTag("top"), showText = true)
                BackTopCustom(true, { n += 10 }) { Text("UP") }
            }
        }
        rule.onNodeWithText("Top").performClick()
        rule.onNodeWithText("UP").performClick()
        rule.runOnIdle { assertEquals(11, n) }
        // visible is snapshot state read inside setContent, so setting it recomposes and the
        // tagged node must leave the semantics tree.
        visible = false
        rule.onNodeWithTag("top").assertDoesNotExist()
    }
}
