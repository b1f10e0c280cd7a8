/*
 * Turns a column index into one time wheel: it picks the hour, minute or second entries, the
 * selected value and suffix, and a pick writes a new PickerTime into selectedDelegate, which
 * recomposes every column.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.lanrano.i18n.DateTimeStrings
import com.tencent.kuikly.compose.foundation.layout.RowScope
import com.tencent.kuikly.compose.ui.Modifier

/**
 * Content of one wheel in the time sheet: column 0 is the hour, 1 the minute, anything else the second.
 */
internal fun timeWheelColumnContent(
    columns: TimeColumns,
    time: PickerTime,
    strings: DateTimeStrings,
    selectedDelegate: MutableState<PickerTime>,
): @Composable RowScope.(Int) -> Unit = { column ->
    val entries = when (column) {
        0 -> columns.hours
        // Minute and second entries are derived from the current hour and minute, so they can
        // change when an earlier column does.
        1 -> columns.minutes(time.hour)
        else -> columns.seconds(time.hour, time.minute)
    }
    val selected = when (column) {
        0 -> time.hour
        1 -> time.minute
        else -> time.second
    }
    val suffix = when (column) {
        0 -> strings.hourSuffix
        1 -> strings.minuteSuffix
        else -> strings.secondSuffix
    }
    key(column, entries) {
        // Time is a remember key, so a new lambda is built whenever the time changes instead of
        // keeping a stale captured time.
        val onSelectedChange = remember(entries, selectedDelegate, column, columns, time) {
            { index: Int ->
                val item = entries[index]
                selectedDelegate.value = when (column) {
                    0 -> columns.nearest(item, time.minute, time.second)
                    1 -> columns.nearest(time.hour, item, time.second)
                    else -> PickerTime(time.hour, time.minute, item)
                }
            }
        }
        // Labels are zero-padded to two digits, so 5 shows as "05" plus the suffix while 12 stays
        // "12".
        WheelPickerColumn(
            entries.map { "${it.toString().padStart(2, '0')}$suffix" },
            entries.indexOf(selected).coerceAtLeast(0),
            onSelectedChange,
            Modifier.weight(1f),
        )
    }
}
