package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/** Number and relative-date formats. */
@Immutable
data class FormatStrings(
    val thousandMark: Int,
    val compactUnits: List<CompactUnit>,
    val justNow: String,
    val minutesAgo: String,
    val yesterdayTime: String,
    val shortDate: String,
    val longDate: String,
)

/** A short unit for large numbers: [suffix] stands for [threshold] (1_000 → "K"). */
@Immutable
data class CompactUnit(
    val threshold: Long,
    val suffix: String,
)
