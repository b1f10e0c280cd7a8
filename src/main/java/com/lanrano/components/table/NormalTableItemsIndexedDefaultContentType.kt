package com.lanrano.components.table

/**
 * Every row gets a null content type; an out-of-range index still throws.
 */
class NormalTableItemsIndexedDefaultContentType(private val items: List<Any?>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }

    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as Int)
    }
}
