package com.lanrano.i18n

/**
 * Lunar names patch: null fields keep the current value.
 */
data class LunarStringsPatch(
    val monthNames: List<String>? = null,
    val leapMonthPrefix: String? = null,
    val dayNames: List<String>? = null,
    val solarTerms: List<String>? = null,
    val festivals: List<String>? = null,
    val heavenlyStems: List<String>? = null,
    val earthlyBranches: List<String>? = null,
    val zodiacAnimals: List<String>? = null,
    val lunarDateFormat: String? = null,
)

/** True when no field is set. */
fun LunarStringsPatch.isEmpty(): Boolean =
    monthNames == null &&
    leapMonthPrefix == null &&
    dayNames == null &&
    solarTerms == null &&
    festivals == null &&
    heavenlyStems == null &&
    earthlyBranches == null &&
    zodiacAnimals == null &&
    lunarDateFormat == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun LunarStrings.merge(patch: LunarStringsPatch?): LunarStrings {
    if (patch == null || patch.isEmpty()) return this
    return copy(
        monthNames = patch.monthNames ?: monthNames,
        leapMonthPrefix = patch.leapMonthPrefix ?: leapMonthPrefix,
        dayNames = patch.dayNames ?: dayNames,
        solarTerms = patch.solarTerms ?: solarTerms,
        festivals = patch.festivals ?: festivals,
        heavenlyStems = patch.heavenlyStems ?: heavenlyStems,
        earthlyBranches = patch.earthlyBranches ?: earthlyBranches,
        zodiacAnimals = patch.zodiacAnimals ?: zodiacAnimals,
        lunarDateFormat = patch.lunarDateFormat ?: lunarDateFormat,
    )
}
