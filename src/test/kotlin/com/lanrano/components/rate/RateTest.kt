/*
 * Tests the Rate components. Taps on three Rate rows check half-star input, clearing and read-only
 * mode, and a second UI test checks description, text and display output. Pure tests pin down
 * starFraction, nextRateValue and rateText.
 */
package com.lanrano.components.rate

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class RateTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun halfStarTapsAndClear() {
        val got = mutableListOf<Float>()
        rule.setContent {
            // Apart by more than the touch-target slop, so a tap on an inert star reaches no neighbour.
            Column(verticalArrangement = Arrangement.spacedBy(48.dp)) {
                // Starts at 2 with halves allowed, so taps may land on half values.
                Rate(2f, { got += it }, Modifier.testTag("half"), allowHalf = true)
                Rate(3.5f, { got += it }, Modifier.testTag("clear"), allowHalf = true, allowClear = true)
                Rate(1f, { got += it }, Modifier.testTag("ro"), readonly = true)
            }
        }
        // onChildAt(3) is the fourth star; x 0.25 taps its left half and 0.75 its right half, both
        // at mid height.
        listOf("half" to 0.25f, "half" to 0.75f, "clear" to 0.25f, "ro" to 0.25f).forEach { (tag, x) ->
            rule.onNodeWithTag(tag).onChildAt(3).performTouchInput { click(percentOffset(x, 0.5f)) }
        }
        // Left half of the fourth star on "half" gives 3.5 and the right half gives 4. On "clear"
        // the same left half equals the current 3.5, so the value clears to 0. The read-only row
        // reports nothing, leaving three values for four taps.
        rule.runOnIdle { assertEquals(listOf(3.5f, 4f, 0f), got) }
    }

    @Test
    fun descriptionTextAndDisplayFollowTheValue() {
        val five = listOf("a", "b", "c", "d", "e")
        rule.setContent {
            Column {
                RateWithDescription(2.5f, descriptions = five)
                Rate(4f, showText = true, texts = listOf("w", "x", "y", "z", "top"))
                RateDisplay(3.5f)
            }
        }
        // 2.5 shows "c", the third description; 4 shows "z", the fourth text; RateDisplay prints
        // 3.5 as "3.5".
        listOf("c", "z", "3.5").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun fillAndTextRules() {
        // For 3.5 the star at index 3 is half filled with halves on and full with them off; for
        // 3.2 with halves on it stays empty.
        assertEquals(0.5f, starFraction(3.5f, 3, allowHalf = true))
        assertEquals(1f, starFraction(3.5f, 3, allowHalf = false))
        assertEquals(0f, starFraction(3.2f, 3, allowHalf = true))
        // A tap at the start of index 3 from 3 gives 3.5. From 4, with halves and clearing off,
        // the value stays 4.
        assertEquals(3.5f, nextRateValue(3f, 3, atStart = true, allowHalf = true, allowClear = true))
        assertEquals(4f, nextRateValue(4f, 3, atStart = true, allowHalf = false, allowClear = false))
        // rateText prints the number when texts is null, and when the single-entry list has no
        // usable text for 3.5.
        assertEquals("4", rateText(4f, null))
        assertEquals("3.5", rateText(3.5f, listOf("only")))
    }
}
