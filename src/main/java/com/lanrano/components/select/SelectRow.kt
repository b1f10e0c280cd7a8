package com.lanrano.components.select

/**
 * A flattened row: a section heading, an option, or both when given.
 */
data class SelectRow<T>(
    val heading: String? = null,
    val option: SelectOption<T>? = null,
)

/**
 * Flattens options into panel rows: a heading row before each run of options whose group differs
 * from the one before it (none for a null group), then one row per option.
 */
internal fun <T> selectRows(options: List<SelectOption<T>>): List<SelectRow<T>> {
    val rows = ArrayList<SelectRow<T>>(options.size)
    var group: String? = null
    for (option in options) {
        if (option.group != null && option.group != group) rows.add(SelectRow(heading = option.group))
        group = option.group
        rows.add(SelectRow(option = option))
    }
    return rows
}
