/*
 * Turns an item-based key function into an index-based one by resolving each index against items.
 */
package com.lanrano.components.table

class FixedColumnItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        return key(items[index])
    }

    /**
     * A non-Int argument fails the cast.
     */
    override fun invoke(index: Any?): Any? {
        return invoke(index as Int)
    }
}
