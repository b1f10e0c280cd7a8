package com.lanrano.i18n

/**
 * Null fields keep the current media strings; set only overrides.
 */
data class MediaStringsPatch(
    val imageEmpty: String? = null,
    val imageIndexFormat: String? = null,
)
