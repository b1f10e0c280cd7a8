/*
 * Turns a column index into one date wheel: it picks the entries, selected value and suffix for
 * that column, and a pick writes a new CalendarDate into selectedDelegate, whose change recomposes
 * every column with the new date.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.lanrano.components.calendar.CalendarDate
import com.lanrano.i18n.DateTimeStrings
import com.tencent.kuikly.compose.foundation.layout.RowScope
import com.tencent.kuikly.compose.ui.Modifier

/**
 * Content of one wheel in the date sheet: column 0 is the year, 1 the month, anything else the day.
 */
internal fun dateWheelColumnContent(
    columns: DateColumns,
    date: CalendarDate,
    strings: DateTimeStrings,
    selectedDelegate: MutableState<CalendarDate>,
): @Composable RowScope.(Int) -> Unit = { column ->
    val entries = when (column) {
        0 -> columns.years
        // Month and day entries are derived from the current date, so they can change when the
        // year or month column changes.
        1 -> columns.months(date.year)
        else -> columns.days(date.year, date.month)
    }
    val selected = when (column) {
        0 -> date.year
        1 -> date.month
        else -> date.day
    }
    val suffix = when (column) {
        0 -> strings.yearSuffix
        1 -> strings.monthSuffix
        else -> strings.daySuffix
    }
    key(column, entries) {
        // Date is a remember key, so a new lambda is built whenever the date changes instead of
        // keeping a stale captured date.
        val onSelectedChange = remember(entries, selectedDelegate, column, columns, date) {
            { index: Int ->
                val item = entries[index]
                selectedDelegate.value = when (column) {
                    0 -> columns.nearest(item, date.month, date.day)
                    1 -> columns.nearest(date.year, item, date.day)
                    else -> CalendarDate(date.year, date.month, item)
                }
            }
        }
        // A selected value missing from entries gives indexOf -1, which is coerced to 0, so the
        // first entry is shown, e.g. selected 2019 with entries 2020 and 2021 selects 2020.
        WheelPickerColumn(
            entries.map { "$it$suffix" },
            entries.indexOf(selected).coerceAtLeast(0),
            onSelectedChange,
            Modifier.weight(1f),
        )
    }
}
