/*
 * Describes a partial override of the date and time picker words and applies it. The patch has one
 * nullable field for each of the 22 DateTimeStrings fields. isEmpty reports that none is set, and
 * merge builds a copy that takes each set value and keeps the rest. Null means keep the current
 * value. An empty string is a real value, so a patch can blank out a suffix or a title but cannot
 * turn it back to null. A new DateTimeStrings field needs a field here, a check in isEmpty and a
 * line in merge.
 */
package com.lanrano.i18n

/**
 * Date and time words patch: null fields keep the current value.
 */
data class DateTimeStringsPatch(
    val selectDateTitle: String? = null,
    val dateRangeTitle: String? = null,
    val dateRangeEndTitle: String? = null,
    val dateRangeCompleteTitle: String? = null,
    val calendarTimeTitle: String? = null,
    val timePickerDateTitle: String? = null,
    val timePickerDateTimeTitle: String? = null,
    val locale: String? = null,
    val daySelection: String? = null,
    val moreDays: String? = null,
    val timeSuffix: String? = null,
    val yearMonthHeader: String? = null,
    val weekdaysShort: List<String>? = null,
    val previousMonth: String? = null,
    val nextMonth: String? = null,
    val secondFallbackUnit: String? = null,
    val yearSuffix: String? = null,
    val monthSuffix: String? = null,
    val daySuffix: String? = null,
    val hourSuffix: String? = null,
    val minuteSuffix: String? = null,
    val secondSuffix: String? = null,
)

/** True when no field is set. */
fun DateTimeStringsPatch.isEmpty(): Boolean =
    selectDateTitle == null &&
    dateRangeTitle == null &&
    dateRangeEndTitle == null &&
    dateRangeCompleteTitle == null &&
    calendarTimeTitle == null &&
    timePickerDateTitle == null &&
    timePickerDateTimeTitle == null &&
    locale == null &&
    daySelection == null &&
    moreDays == null &&
    timeSuffix == null &&
    yearMonthHeader == null &&
    weekdaysShort == null &&
    previousMonth == null &&
    nextMonth == null &&
    secondFallbackUnit == null &&
    yearSuffix == null &&
    monthSuffix == null &&
    daySuffix == null &&
    hourSuffix == null &&
    minuteSuffix == null &&
    secondSuffix == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun DateTimeStrings.merge(patch: DateTimeStringsPatch?): DateTimeStrings {
    // Returns the same instance when nothing is set. Because the check goes through isEmpty, a
    // patch field that isEmpty does not test would be dropped whenever it is the only one set.
    if (patch == null || patch.isEmpty()) return this
    // weekdaysShort is swapped as a whole list, never element by element, so a patch must give all
    // the short weekday names it wants shown. A patch with yearSuffix = "" makes the year wheel
    // show the bare number, for example "2024" with nothing after it.
    return copy(
        selectDateTitle = patch.selectDateTitle ?: selectDateTitle,
        dateRangeTitle = patch.dateRangeTitle ?: dateRangeTitle,
        dateRangeEndTitle = patch.dateRangeEndTitle ?: dateRangeEndTitle,
        dateRangeCompleteTitle = patch.dateRangeCompleteTitle ?: dateRangeCompleteTitle,
        calendarTimeTitle = patch.calendarTimeTitle ?: calendarTimeTitle,
        timePickerDateTitle = patch.timePickerDateTitle ?: timePickerDateTitle,
        timePickerDateTimeTitle = patch.timePickerDateTimeTitle ?: timePickerDateTimeTitle,
        locale = patch.locale ?: locale,
        daySelection = patch.daySelection ?: daySelection,
        moreDays = patch.moreDays ?: moreDays,
        timeSuffix = patch.timeSuffix ?: timeSuffix,
        yearMonthHeader = patch.yearMonthHeader ?: yearMonthHeader,
        weekdaysShort = patch.weekdaysShort ?: weekdaysShort,
        previousMonth = patch.previousMonth ?: previousMonth,
        nextMonth = patch.nextMonth ?: nextMonth,
        secondFallbackUnit = patch.secondFallbackUnit ?: secondFallbackUnit,
        yearSuffix = patch.yearSuffix ?: yearSuffix,
        monthSuffix = patch.monthSuffix ?: monthSuffix,
        daySuffix = patch.daySuffix ?: daySuffix,
        hourSuffix = patch.hourSuffix ?: hourSuffix,
        minuteSuffix = patch.minuteSuffix ?: minuteSuffix,
        secondSuffix = patch.secondSuffix ?: secondSuffix,
    )
}
