package com.lanrano.i18n

/**
 * Formats patch: null fields keep the current value.
 */
data class FormatStringsPatch(
    val thousandMark: Int? = null,
    val compactUnits: List<CompactUnit>? = null,
    val justNow: String? = null,
    val minutesAgo: String? = null,
    val yesterdayTime: String? = null,
    val shortDate: String? = null,
    val longDate: String? = null,
)

/** True when no field is set. */
fun FormatStringsPatch.isEmpty(): Boolean =
    thousandMark == null &&
    compactUnits == null &&
    justNow == null &&
    minutesAgo == null &&
    yesterdayTime == null &&
    shortDate == null &&
    longDate == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun FormatStrings.merge(patch: FormatStringsPatch?): FormatStrings {
    if (patch == null || patch.isEmpty()) return this
    return copy(
        thousandMark = patch.thousandMark ?: thousandMark,
        compactUnits = patch.compactUnits ?: compactUnits,
        justNow = patch.justNow ?: justNow,
        minutesAgo = patch.minutesAgo ?: minutesAgo,
        yesterdayTime = patch.yesterdayTime ?: yesterdayTime,
        shortDate = patch.shortDate ?: shortDate,
        longDate = patch.longDate ?: longDate,
    )
}
