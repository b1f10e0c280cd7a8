/*
 * Index-based content-type function whose result is always null.
 */
package com.lanrano.components.table

class NormalTableItemsIndexedDefaultContentType(private val items: List<Any?>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        // Indexing items only checks bounds here, so an out-of-range index throws instead of
        // returning null.
        items[index]
        return null
    }

    override fun invoke(index: Any?): Any? {
        return invoke(index as Int)
    }
}
