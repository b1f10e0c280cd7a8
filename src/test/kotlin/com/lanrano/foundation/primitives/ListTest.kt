/*
 * Builds a List whose ListTokens carry a tagged divider, and mixes an item call with an items
 * call. The divider count shows that dividers are placed across both kinds of call.
 */
package com.lanrano.foundation.primitives

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import com.lanrano.foundation.scroll.ListTokens
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test

class ListTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun dividerSitsBetweenRowsAcrossItemAndItemsCalls() {
        // The divider is a 1 dp tagged box, so every divider drawn can be counted.
        val tokens = ListTokens(PaddingValues(0.dp), 0.dp, divider = { Box(Modifier.height(1.dp).testTag("divider")) })
        rule.setContent {
            List(tokens = tokens) {
                item { Text("first") }
                items(2) { Text("row $it") }
            }
        }
        // Three rows give two dividers, one after first and one after row 0, with none at either
        // end.
        rule.onAllNodesWithTag("divider").assertCountEquals(2)
    }
}
