/*
 * Checks Meter's rendering and the meterFraction helper. A meter exposes its label and value in
 * its content description, and a value above the range is shown clamped. A progress bar prints its
 * percentage. Bad bounds or a NaN value are rejected.
 */
package com.lanrano.components.meter

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.lanrano.components.progress.LinearProgress
import com.lanrano.components.progress.ProgressStatus
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test

class MeterTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun meterShowsLabelAndClampedValue() {
        rule.setContent {
            Column {
                Meter(25f, "Disk")
                Meter(150f, "Over")
                LinearProgress(0.25f, ProgressStatus.SUCCESS, showLabel = true)
            }
        }
        rule.onNodeWithContentDescription("Disk, 25.0").assertExists()
        // 150 is expected to display as 100.0 under the default range, and 0.25 progress reads
        // "25%".
        listOf("Over", "100.0", "25%").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun fractionIsClampedAndBadBoundsThrow() {
        // meterFraction maps a value to a 0..1 fraction of min..max. For example, 25 in 0..50
        // gives 0.5, and −5 is clamped to 0.
        assertEquals(0.5f, meterFraction(25f, 0f, 50f))
        assertEquals(0f, meterFraction(-5f, 0f, 50f))
        // An empty range, with min equal to max, is rejected with IllegalArgumentException, and so
        // is a NaN value.
        assertThrows(IllegalArgumentException::class.java) { meterFraction(1f, 5f, 5f) }
        assertThrows(IllegalArgumentException::class.java) { meterFraction(Float.NaN, 0f, 1f) }
    }
}
