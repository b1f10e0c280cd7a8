/*
 * Maps a lazy-list index to the caller's key for the option at that index.
 */
package com.lanrano.components.cascader

internal class CascaderItemKey(
    private val key: (CascaderOption) -> Any,
    private val items: List<CascaderOption>,
) : (Int) -> Any {
    override operator fun invoke(index: Int) = key(items[index])
}
