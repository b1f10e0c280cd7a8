/*
 * Pairs a value with a label and optional icon for segmented choices.
 */
package com.lanrano.components.segmented

import com.lanrano.components.icon.IconSource

public data class SegmentedOption<out T>(
    val value: T,
    val label: String,
    val icon: IconSource? = null,
)
