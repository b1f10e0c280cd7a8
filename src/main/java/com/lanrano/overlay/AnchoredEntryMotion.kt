/*
 * The entry slide of an anchored item, as computed by anchoredEntryMotion: its axis and the pixel
 * distance it starts away from its resting place.
 */
package com.lanrano.overlay

data class AnchoredEntryMotion(
    val vertical: Boolean,
    val distancePx: Float,
)
