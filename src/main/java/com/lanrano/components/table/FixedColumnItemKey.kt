/*
 * Gives each column index the key produced from its column.
 */
package com.lanrano.components.table

private class FixedColumnItemKey(
    private val key: (Any?) -> Any,
    private val items: List<TableColumn<*>>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
