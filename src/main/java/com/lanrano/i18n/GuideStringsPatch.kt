package com.lanrano.i18n

/**
 * Guide words patch: null fields keep the current value.
 */
data class GuideStringsPatch(
    val tourSkip: String? = null,
    val tourPrevious: String? = null,
    val tourNext: String? = null,
    val tourFinish: String? = null,
    val rateDescriptions: List<String>? = null,
)

/** True when no field is set. */
fun GuideStringsPatch.isEmpty(): Boolean =
    tourSkip == null &&
    tourPrevious == null &&
    tourNext == null &&
    tourFinish == null &&
    rateDescriptions == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun GuideStrings.merge(patch: GuideStringsPatch?): GuideStrings {
    if (patch == null || patch.isEmpty()) return this
    return copy(
        tourSkip = patch.tourSkip ?: tourSkip,
        tourPrevious = patch.tourPrevious ?: tourPrevious,
        tourNext = patch.tourNext ?: tourNext,
        tourFinish = patch.tourFinish ?: tourFinish,
        rateDescriptions = patch.rateDescriptions ?: rateDescriptions,
    )
}
