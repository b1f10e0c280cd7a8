/*
 * Holds a group's swipe cell states, added through register and removed through unregister, so
 * that open cells can be closed together or all but one.
 */
package com.lanrano.components.swipecell

import androidx.compose.runtime.Stable

@Stable
class SwipeCellGroupState {
    private val cells = mutableListOf<SwipeCellState>()

    fun register(state: SwipeCellState) {
        // Duplicates are ignored, so each state is listed at most once.
        if (!cells.contains(state)) {
            cells += state
        }
    }

    fun unregister(state: SwipeCellState) {
        cells -= state
    }

    /**
     * 关闭所有已打开的 Cell
     */
    suspend fun closeAll() {
        // The filter copies the open cells first, and each close finishes before the next one
        // starts.
        cells.filter { it.isOpen }.forEach { it.close() }
    }

    /**
     * 关闭除 [except] 外所有的 Cell
     */
    suspend fun closeOthers(except: SwipeCellState) {
        cells.filter { it != except && it.isOpen }.forEach { it.close() }
    }

    /** A tap on a cell closes whichever cells are open. */
    suspend fun handleTap(state: SwipeCellState) {
        closeAll()
    }

    /** A drag starting on [state] closes every other open cell. */
    suspend fun handleDragStart(state: SwipeCellState) {
        closeOthers(state)
    }

    val isAnyOpen: Boolean
        get() = cells.any { it.isOpen }
}
