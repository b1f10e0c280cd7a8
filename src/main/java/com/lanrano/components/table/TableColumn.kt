package com.lanrano.components.table

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Table 列定义
 */
data class TableColumn<T>(
    val key: String,
    val title: String,
    val width: Dp? = null,
    val align: TableAlign = TableAlign.LEFT,
    val fixed: TableColFixed = TableColFixed.NONE,
    val ellipsis: Boolean = false,
    val render: @Composable (item: T, rowIndex: Int) -> Unit
)
