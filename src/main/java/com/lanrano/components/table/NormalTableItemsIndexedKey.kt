/*
 * Index-based key function that hands key both the index and the item stored at that index.
 */
package com.lanrano.components.table

class NormalTableItemsIndexedKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? {
        return key(index, items[index])
    }

    /**
     * Meets the (Any?) -> Any? contract by casting the argument to Int.
     */
    override fun invoke(index: Any?): Any? {
        return invoke(index as Int)
    }
}
