package com.lanrano.components.table

/**
 * Argument must be an Int row index, or the cast throws ClassCastException.
 */
class FixedColumnItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        return key(items[index])
    }

    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as Int)
    }
}
