/*
 * Adapts a caller's (index, item) key function into an index-only lookup.
 */
package com.lanrano.components.picker

internal class IntPickerItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
