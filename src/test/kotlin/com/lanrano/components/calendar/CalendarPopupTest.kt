/*
 * Tests CalendarPopup's single, multiple and range modes through one helper that opens May 2024
 * limited to days 5 to 20. The helper taps the given days, confirms, and returns what was
 * reported. Two more tests cover committing a tap when there is no confirm button and the lunar
 * label shown for a leap month.
 */
package com.lanrano.components.calendar

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CalendarPopupTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Builds a date in May 2024, so the tests can name days by their number alone.
     */
    private fun may(day: Int) = CalendarDate(2024, 5, day)

    // Opens May 2024 (days 5..20 pickable), taps the days, confirms, and returns what was confirmed.
    private fun confirm(type: CalendarType, vararg days: Int): Any? {
        var result: Any? = null
        var dismissed = 0
        rule.setContent {
            CalendarPopup(
                true, { dismissed++ }, type = type, initialDate = may(10), initialDates = listOf(may(10)),
                onConfirm = { result = it }, onConfirmMultiple = { result = it }, onConfirmRange = { s, e -> result = s to e },
                minDate = may(5), maxDate = may(20),
            )
        }
        // Each day is found by its number text. Days outside minDate..maxDate are tapped as well,
        // and those taps are expected to change nothing.
        days.forEach { rule.onNodeWithText("$it").performClick() }
        rule.onNodeWithText("Confirm").performClick()
        // Confirming must deliver the result and also close the popup, so onDismiss runs exactly
        // once.
        rule.runOnIdle { assertEquals(1, dismissed) }
        return result
    }

    @Test
    fun singleConfirmsTappedDateAndOutOfRangeDaysAreNotPickable() = assertEquals(may(12), confirm(CalendarType.Single, 12, 3, 25))

    @Test
    fun multipleTogglesDates() = assertEquals(listOf(may(12)), confirm(CalendarType.Multiple, 10, 12, 25))

    @Test
    fun rangeSetsStartThenEnd() = assertEquals(may(12) to may(15), confirm(CalendarType.Range, 14, 12, 25, 15))

    @Test
    fun singleWithoutConfirmButtonCommitsTapEvenWithoutAutoClose() {
        // With autoClose off and no confirm button, a tap alone must still reach onConfirm.
        var result: CalendarDate? = null
        rule.setContent {
            CalendarPopup(true, {}, initialDate = may(10), onConfirm = { result = it }, autoClose = false, showConfirmButton = false)
        }
        rule.onNodeWithText("12").performClick()
        rule.runOnIdle { assertEquals(may(12), result) }
    }

    @Test
    fun lunarNamesTheLeapMonthOnItsFirstDay() {
        rule.setContent { CalendarPopup(true, {}, initialDate = CalendarDate(2023, 3, 10), lunar = true) }
        rule.onNode(hasText("22") and hasText("Leap M2")).assertExists()
        rule.onNode(hasText("21") and hasText("30")).assertExists()
    }
}
