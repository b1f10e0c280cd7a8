/*
 * Renders one table column as a lazy list item by looking up the column at the item index and
 * handing it to ColumnContent. The row data, selection state, striping, empty text and row click
 * handler are passed through unchanged.
 */
package com.lanrano.components.table

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope

private class FixedColumnItemContent(
    private val items: List<TableColumn<Any?>>,
    private val defaultCellWidth: Float,
    private val data: List<Any>,
    private val rowHeight: Float,
    private val selectionState: TableSelectionState<Any?>,
    private val striped: Boolean,
    private val emptyText: String,
    private val onRowClick: (Any, Int) -> Unit,
    private val nonFixedCols: List<TableColumn<Any?>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val column = items[index]
        // A column without its own width falls back to defaultCellWidth. isFirstColumn is true
        // only when the column equals the first entry of nonFixedCols, so it is never true when
        // nonFixedCols is empty.
        ColumnContent(
            column = column,
            width = column.width?.value ?: defaultCellWidth,
            data = data,
            rowHeight = rowHeight,
            selectionState = selectionState,
            striped = striped,
            emptyText = emptyText,
            onRowClick = onRowClick,
            isFirstColumn = column == nonFixedCols.firstOrNull(),
        )
    }
}
