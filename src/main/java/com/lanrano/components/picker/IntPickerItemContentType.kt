/*
 * Supplies picker row content types, returning null for every index.
 */
package com.lanrano.components.picker

internal class IntPickerItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
