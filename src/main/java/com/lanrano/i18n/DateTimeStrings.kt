package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/**
 * Date and time picker words. The suffixes follow each wheel value ("2024" + yearSuffix); a pack
 * that leaves one out shows the bare number. Other left-out fields are empty.
 */
@Immutable
data class DateTimeStrings(
    val selectDateTitle: String,
    val dateRangeTitle: String = "",
    val dateRangeEndTitle: String = "",
    val dateRangeCompleteTitle: String = "",
    val calendarTimeTitle: String,
    val timePickerDateTitle: String,
    val timePickerDateTimeTitle: String,
    val locale: String = "",
    val daySelection: String = "",
    val moreDays: String = "",
    val timeSuffix: String = "",
    val yearMonthHeader: String,
    val weekdaysShort: List<String>,
    val previousMonth: String = "",
    val nextMonth: String = "",
    val secondFallbackUnit: String = "",
    val yearSuffix: String = "",
    val monthSuffix: String = "",
    val daySuffix: String = "",
    val hourSuffix: String = "",
    val minuteSuffix: String = "",
    val secondSuffix: String = "",
)
