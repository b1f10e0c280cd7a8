package com.lanrano.components.select

/**
 * A flattened row: a section heading, an option, or both when given.
 */
data class SelectRow<T>(
    val heading: String? = null,
    val option: SelectOption<T>? = null,
)
