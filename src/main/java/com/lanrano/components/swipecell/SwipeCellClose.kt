/*
 * Closes a single swipe cell by passing the call straight to its state.
 */
package com.lanrano.components.swipecell

internal suspend fun closeSwipeCell(state: SwipeCellState) {
    state.close()
}
