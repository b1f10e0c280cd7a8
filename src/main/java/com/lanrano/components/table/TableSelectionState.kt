/*
 * Holds the selected table items as Compose state that only the class's own methods can change.
 * Each change assigns a new set instead of mutating the old one, so readers of selectedItems see
 * the update.
 */
package com.lanrano.components.table

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 选中状态管理
 */
class TableSelectionState<T> {
    var selectedItems by mutableStateOf<Set<T>>(emptySet())
        private set

    /**
     * An empty list never counts as fully selected.
     */
    fun isAllSelected(items: List<T>): Boolean = items.isNotEmpty() && selectedItems.containsAll(items)

    fun toggleItem(item: T) {
        selectedItems = if (selectedItems.contains(item)) {
            selectedItems - item
        } else {
            selectedItems + item
        }
    }

    fun toggleAll(items: List<T>) {
        // Example: items [a, b] with {a} selected becomes {a, b}; with {a, b, c} selected it
        // becomes empty, dropping c too.
        selectedItems = if (isAllSelected(items)) emptySet() else items.toSet()
    }

    fun clear() {
        selectedItems = emptySet()
    }

    fun isSelected(item: T): Boolean = selectedItems.contains(item)
}
