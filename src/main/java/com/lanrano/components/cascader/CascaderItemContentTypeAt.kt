/*
 * Maps a list index to the content type of the option at that index, using the supplied function.
 */
package com.lanrano.components.cascader

private class CascaderItemContentTypeAt(
    private val contentType: (CascaderOption) -> Any?,
    private val items: List<CascaderOption>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
