/*
 * Overlays optional, non-null overrides for four media strings onto an existing MediaStrings,
 * keeping its own values wherever the patch field is null.
 */
package com.lanrano.i18n

data class MediaStringsPatch(
    val imageEmpty: String? = null,
    val imageIndexFormat: String? = null,
    val previousSlide: String? = null,
    val nextSlide: String? = null,
)

fun MediaStringsPatch.isEmpty(): Boolean =
    imageEmpty == null && imageIndexFormat == null && previousSlide == null && nextSlide == null

fun MediaStrings.merge(patch: MediaStringsPatch?): MediaStrings {
    // Null or all-null patches return the receiver unchanged, without copying.
    if (patch == null || patch.isEmpty()) return this
    return copy(
        imageEmpty = patch.imageEmpty ?: imageEmpty,
        imageIndexFormat = patch.imageIndexFormat ?: imageIndexFormat,
        previousSlide = patch.previousSlide ?: previousSlide,
        nextSlide = patch.nextSlide ?: nextSlide,
    )
}
