/*
 * Closes a single swipe cell by passing the call straight to its state.
 */
package com.lanrano.components.swipecell

/**
 * 关闭手势操作区域
 */
suspend fun closeSwipeCell(state: SwipeCellState) {
    state.close()
}
