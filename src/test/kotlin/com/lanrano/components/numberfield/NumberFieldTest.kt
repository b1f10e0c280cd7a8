/*
 * Tests NumberField and DecimalValue. The UI test drives the plus button up to max and types text
 * that is either rejected or clamped, recording every value the field reports. The arithmetic test
 * checks exact decimal sums, comparison, text output and parsing edge cases.
 */
package com.lanrano.components.numberfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class NumberFieldTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Parses a literal and fails the test with a null-pointer error if DecimalValue.parse rejects
     * it.
     */
    private fun d(text: String) = DecimalValue.parse(text)!!

    @Test
    fun plusStepsUpToMaxAndTypedTextIsParsedAndClamped() {
        var value by mutableStateOf<DecimalValue?>(d("1.5"))
        val seen = mutableListOf<DecimalValue?>()
        // Each reported value is recorded and fed back into the state, so the field always shows
        // what it last reported.
        rule.setContent { NumberField(value, { seen += it; value = it }, step = d("0.5"), max = d("2")) }
        rule.onNode(hasSetTextAction()).assertTextEquals("1.5")
        // 1.5 + 0.5 = 2 reaches max, which leaves the Add button disabled.
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithContentDescription("Add").assertIsNotEnabled()
        // seen ends as just [2, 2], so "abc" reports nothing, and "5" is reported clamped to max
        // as 2.
        rule.onNode(hasSetTextAction()).performTextReplacement("abc")
        rule.onNode(hasSetTextAction()).performTextReplacement("5")
        rule.runOnIdle { assertEquals(listOf(d("2"), d("2")), seen) }
    }

    @Test
    fun decimalArithmeticIsExact() {
        // 0.1 + 0.2 equals 0.3 exactly, unlike Double. Results print without trailing zeros: 9.99
        // + 0.01 gives "10" and -1.5 + 1.50 gives "0". "+.050" parses a leading plus with no
        // integer digits, while "5." is rejected.
        assertEquals(d("0.3"), d("0.1") + d("0.2"))
        assertEquals("10", (d("9.99") + d("0.01")).toString())
        assertEquals("-0.95", (d("1.05") - d("2")).toString())
        assertEquals("0", (d("-1.5") + d("1.50")).toString())
        assertTrue(d("-1.5") < d("-1.25") && d("100") > d("99.9"))
        assertEquals("0.05", d("+.050").toString())
        assertNull(DecimalValue.parse("5."))
    }
}
