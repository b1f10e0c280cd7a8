/*
 * Holds image and slide caption strings, with English defaults for slide navigation.
 */
package com.lanrano.i18n

import androidx.compose.runtime.Immutable

@Immutable
data class MediaStrings(
    val imageEmpty: String,
    val imageIndexFormat: String,
    val previousSlide: String = "Previous",
    val nextSlide: String = "Next",
)
