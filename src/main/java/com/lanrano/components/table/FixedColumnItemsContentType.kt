package com.lanrano.components.table

/**
 * Same index contract as the key: a non-Int argument throws ClassCastException.
 */
class FixedColumnItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as Int)
    }
}
