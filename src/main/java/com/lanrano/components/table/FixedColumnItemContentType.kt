/*
 * Gives each column index the content type the given function returns for that column.
 */
package com.lanrano.components.table

private class FixedColumnItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<TableColumn<*>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
