/*
 * Builds each row's key from its index and the row item at that index.
 */
package com.lanrano.components.table

private class NormalTableItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
