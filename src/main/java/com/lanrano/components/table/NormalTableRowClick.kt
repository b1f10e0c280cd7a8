/*
 * Zero-argument callback that reports its captured item and row index to onRowClick.
 */
package com.lanrano.components.table

internal class NormalTableRowClick(private val onRowClick: (Any?, Int) -> Unit, private val item: Any?, private val index: Int) : () -> Unit {
    override fun invoke() {
        onRowClick(item, index)
    }
}
