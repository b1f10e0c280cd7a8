/*
 * Renders a month grid whose days can be picked singly, as a set or as a range, with optional
 * lunar labels. Selection lives in four remembered values, each keyed on its initial parameter,
 * and the visible month is a LocalDate fixed to day 1. The header arrows move that month. The grid
 * is rebuilt from it on every recomposition, and each enabled tap runs pick, which updates the
 * state for the current type and then calls the matching callback. lunarLabel converts a date
 * through ICU's ChineseCalendar and looks up the name in the lunar strings.
 */
package com.lanrano.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ibm.icu.util.ChineseCalendar
import com.ibm.icu.util.TimeZone
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretLeft
import com.lanrano.components.icon.caretRight
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.IconActionButton
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.i18n.LunarStrings
import com.lanrano.i18n.formatArgs
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.text.style.TextAlign
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Month grid with a header that steps between months. Days before [minDate] or after [maxDate]
 * can't be picked. A tap selects by [type]: Single reports the day, Multiple toggles it in the list
 * and reports the list, Range sets the start and then the end (a tap before the start, or after a
 * full range, starts again). The initial values seed the selection and reseed it when they change.
 * With [lunar], each day also shows its lunar day name, or the lunar month name on a month's first day.
 */
@Composable
fun Calendar(
    type: CalendarType,
    initialDate: CalendarDate?,
    onDateSelected: (CalendarDate) -> Unit,
    initialDates: List<CalendarDate>,
    onMultiDateSelected: (List<CalendarDate>) -> Unit,
    initialRangeStart: CalendarDate?,
    initialRangeEnd: CalendarDate?,
    onRangeSelected: (CalendarDate?, CalendarDate?) -> Unit,
    minDate: CalendarDate?,
    maxDate: CalendarDate?,
    lunar: Boolean,
) {
    val colors = Theme.colors
    val strings = I18n.strings.dateTime
    val lunarStrings = I18n.strings.lunar
    // Keyed on the initial value: taps survive recomposition, but a different initial value from
    // the caller replaces the local selection.
    var single by remember(initialDate) { mutableStateOf(initialDate) }
    var multiple by remember(initialDates) { mutableStateOf(initialDates) }
    var rangeStart by remember(initialRangeStart) { mutableStateOf(initialRangeStart) }
    var rangeEnd by remember(initialRangeEnd) { mutableStateOf(initialRangeEnd) }
    // The first month shown holds the first selected date, else today, kept within min and max.
    var shown by remember {
        val today = LocalDate.now().let { CalendarDate(it.year, it.monthValue, it.dayOfMonth) }
        // The first non-null value wins, whatever the type: initialDate, then initialRangeStart,
        // then the first of initialDates, then today.
        var start = initialDate ?: initialRangeStart ?: initialDates.firstOrNull() ?: today
        // Example: a start of 2024-03-15 with minDate 2024-05-02 becomes 2024-05-02, so the grid
        // opens on May 2024.
        if (minDate != null && start < minDate) start = minDate
        if (maxDate != null && start > maxDate) start = maxDate
        // Fixed to day 1, so stepping by months never clamps a day, and dayOfWeek and
        // lengthOfMonth describe the month's first day.
        mutableStateOf(LocalDate.of(start.year, start.month, 1))
    }

    // Local to the composition; it writes the new state first, so each callback receives the value
    // the grid will show.
    fun pick(date: CalendarDate) {
        when (type) {
            CalendarType.Single -> {
                single = date
                onDateSelected(date)
            }
            CalendarType.Multiple -> {
                // A new list is built each time, so the state change is observed. Example: tapping
                // the 3rd, the 5th, then the 3rd reports [5th].
                multiple = if (date in multiple) multiple - date else multiple + date
                onMultiDateSelected(multiple)
            }
            CalendarType.Range -> {
                val start = rangeStart
                // Example with start the 10th: tapping the 15th sets the end; a later tap on the
                // 20th starts over with start 20th and no end; a tap on the 5th before any end
                // moves the start there. A tap on the start itself gives a one-day range.
                if (start == null || rangeEnd != null || date < start) {
                    rangeStart = date
                    rangeEnd = null
                } else {
                    rangeEnd = date
                }
                // Reported after every tap, so the end is null whenever a new range has just
                // begun.
                onRangeSelected(rangeStart, rangeEnd)
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Month stepping has no limit from minDate or maxDate; only the day cells are disabled
            // outside those bounds.
            IconActionButton(
                Icons.caretLeft, strings.previousMonth, { shown = shown.minusMonths(1) },
                ControlGeometry.calendarNavButton, IconSizes.default.md, Color.Transparent, colors.foreground,
            )
            // Month and year are filled in by name, so the string template decides their order.
            Text(
                formatArgs(strings.yearMonthHeader, "month" to shown.monthValue, "year" to shown.year),
                modifier = Modifier.weight(1f),
                style = Theme.typography.titleSmall,
                color = colors.foreground,
                textAlign = TextAlign.Center,
            )
            IconActionButton(
                Icons.caretRight, strings.nextMonth, { shown = shown.plusMonths(1) },
                ControlGeometry.calendarNavButton, IconSizes.default.md, Color.Transparent, colors.foreground,
            )
        }
        Row(modifier = Modifier.fillMaxWidth().height(ControlGeometry.calendarCellHeight), verticalAlignment = Alignment.CenterVertically) {
            // Each label takes an equal share of the width, and the grid is Sunday-first, so this
            // list must hold seven names starting with Sunday.
            strings.weekdaysShort.forEach {
                Text(it, Modifier.weight(1f), Theme.typography.bodySmall, colors.mutedForeground, textAlign = TextAlign.Center)
            }
        }
        // Sunday-first grid: the first week starts with blanks up to the 1st's weekday.
        val lead = shown.dayOfWeek.value % 7
        // java.time numbers Monday 1 to Sunday 7, so % 7 maps Sunday to 0. A month starting on a
        // Wednesday gets 3 blanks.
        val cells = List(lead) { null } + (1..shown.lengthOfMonth()).map { CalendarDate(shown.year, shown.monthValue, it) }
        Column(verticalArrangement = Arrangement.spacedBy(ControlGeometry.calendarCellGap)) {
            // The last chunk can have fewer than seven cells; getOrNull below fills the gap with
            // blank boxes so the columns stay aligned.
            cells.chunked(7).forEach { week ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(ControlGeometry.calendarCellGap)) {
                    for (i in 0 until 7) {
                        val date = week.getOrNull(i)
                        // Lunar mode uses the taller cell height to make room for the second text
                        // line.
                        val cell = Modifier.weight(1f).height(if (lunar) ControlGeometry.calendarLunarCellHeight else ControlGeometry.calendarCellHeight)
                        if (date == null) {
                            Box(cell)
                            continue
                        }
                        // Both bounds are inclusive, and a missing bound leaves that side open.
                        val pickable = (minDate == null || date >= minDate) && (maxDate == null || date <= maxDate)
                        val start = rangeStart
                        val end = rangeEnd
                        val selected = when (type) {
                            CalendarType.Single -> date == single
                            CalendarType.Multiple -> date in multiple
                            // Only the two endpoints count as selected; days strictly between them
                            // get the soft range fill instead.
                            CalendarType.Range -> date == start || date == end
                        }
                        val inRange = type == CalendarType.Range && start != null && end != null && date > start && date < end
                        Box(
                            modifier = cell
                                .clip(Theme.shapes.md)
                                .background(if (selected) colors.primary else if (inRange) colors.primarySoft else Color.Transparent)
                                .clickable(enabled = pickable) { pick(date) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Priority is selected, then unpickable, then in range. A selected day
                            // outside min or max, seeded from initial values, still uses the
                            // primary foreground.
                            val textColor = when {
                                selected -> colors.primaryForeground
                                !pickable -> colors.mutedForeground
                                inRange -> colors.primarySoftForeground
                                else -> colors.foreground
                            }
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(date.day.toString(), style = Theme.typography.bodyMedium, color = textColor)
                                if (lunar) Text(lunarLabel(date, lunarStrings), style = Theme.typography.bodyExtraSmall, color = textColor)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The lunar day name of [date], or the lunar month name (with the leap prefix) on day 1. */
internal fun lunarLabel(date: CalendarDate, strings: LunarStrings): String {
    // Both calendars work on the same instant: noon UTC of the Gregorian date.
    val lunar = ChineseCalendar(TimeZone.getTimeZone("UTC"))
    lunar.timeInMillis = LocalDate.of(date.year, date.month, date.day).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
    // DAY_OF_MONTH starts at 1, hence day - 1. Lunar months run 29 or 30 days, so dayNames needs
    // at least 30 entries.
    val day = lunar.get(ChineseCalendar.DAY_OF_MONTH)
    if (day != 1) return strings.dayNames[day - 1]
    // IS_LEAP_MONTH is 1 inside a leap month, which then gets the prefix before its month name.
    val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) strings.leapMonthPrefix else ""
    // ICU numbers months from 0, so MONTH indexes monthNames directly across twelve entries.
    return leap + strings.monthNames[lunar.get(ChineseCalendar.MONTH)]
}
