/*
 * Wraps an item-based content-type function so it can be called with a list index, looking up the
 * item in items first.
 */
package com.lanrano.components.table

class FixedColumnItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

    /**
     * The argument must be an Int index, otherwise the cast throws.
     */
    override fun invoke(index: Any?): Any? {
        return invoke(index as Int)
    }
}
