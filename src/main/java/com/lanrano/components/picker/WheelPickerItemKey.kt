/*
 * Wraps a key function of index and item text as an index-only lookup.
 */
package com.lanrano.components.picker

/** 根据 index 及对应项计算列表项的 key */
private class WheelPickerItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
