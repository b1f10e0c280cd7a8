package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/** Lunar calendar names. */
@Immutable
data class LunarStrings(
    val monthNames: List<String>,
    val leapMonthPrefix: String,
    val dayNames: List<String>,
    val solarTerms: List<String>,
    val festivals: List<String>,
    val heavenlyStems: List<String>,
    val earthlyBranches: List<String>,
    val zodiacAnimals: List<String>,
    val lunarDateFormat: String,
)
