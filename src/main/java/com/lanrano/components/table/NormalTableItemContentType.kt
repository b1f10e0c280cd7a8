/*
 * Returns a null content type for every row, so all rows share one type.
 */
package com.lanrano.components.table

private class NormalTableItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
