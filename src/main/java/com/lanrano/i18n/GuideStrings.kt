package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/** Tour buttons and the rating descriptions, lowest score first. */
@Immutable
data class GuideStrings(
    val tourSkip: String,
    val tourPrevious: String,
    val tourNext: String,
    val tourFinish: String,
    val rateDescriptions: List<String>,
)
