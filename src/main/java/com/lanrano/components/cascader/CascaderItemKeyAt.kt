/*
 * Maps a list index to the key of the option at that index, using the supplied key function.
 */
package com.lanrano.components.cascader

private class CascaderItemKeyAt(
    private val key: (CascaderOption) -> Any,
    private val items: List<CascaderOption>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
