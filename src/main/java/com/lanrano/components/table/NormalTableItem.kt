/*
 * Renders one table row as a lazy list item by passing the item at that index to NormalTableRow,
 * together with the shared columns, selection, striping, row height and click settings.
 */
package com.lanrano.components.table

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope

private class NormalTableItem(
    private val items: List<Any>,
    private val data: List<Any>,
    private val columns: List<TableColumn<Any?>>,
    private val selectable: Boolean,
    private val selectionState: TableSelectionState<Any?>,
    private val striped: Boolean,
    private val rowHeight: Float,
    private val onRowClick: (Any, Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The row item comes from items, but totalCount is taken from data.size. The lazy list
        // index is passed on as the row's index.
        NormalTableRow(
            item = items[index],
            index = index,
            totalCount = data.size,
            columns = columns,
            selectable = selectable,
            selectionState = selectionState,
            striped = striped,
            rowHeight = rowHeight,
            onRowClick = onRowClick,
        )
    }
}
