/*
 * Precision levels a date picker can use: year, month or day.
 */
package com.lanrano.components.picker

public enum class DatePickerPrecision { YEAR, MONTH, DAY }
