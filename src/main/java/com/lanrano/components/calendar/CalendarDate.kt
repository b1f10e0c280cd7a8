package com.lanrano.components.calendar

/** A day of the Gregorian calendar; [month] runs 1 to 12. Dates order by year, month, then day. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day })
}
