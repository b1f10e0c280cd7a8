/*
 * Renders two Badges and checks how the count is capped and how zero is hidden.
 */
package com.lanrano.primitives

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Rule
import org.junit.Test

class BadgeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun countAboveMaxIsCappedAndZeroIsHiddenWithoutShowZero() {
        rule.setContent {
            Column {
                Badge(count = 150, maxCount = 99)
                Badge(count = 0, showZero = false)
            }
        }
        // A count of 150 over a maximum of 99 is shown as 99+, and a count of 0 with showZero
        // false draws no 0 text.
        rule.onNodeWithText("99+").assertExists()
        rule.onNodeWithText("0").assertDoesNotExist()
    }
}
