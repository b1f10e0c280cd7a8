/*
 * Maps a lazy-list index to the caller's content type for the option at that index.
 */
package com.lanrano.components.cascader

internal class CascaderItemContentType(
    private val contentType: (CascaderOption) -> Any?,
    private val items: List<CascaderOption>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
