/*
 * Closes every grouped cell, or just this open cell without a group.
 */
package com.lanrano.components.swipecell

internal suspend fun closeSwipeCellAll(
    groupState: SwipeCellGroupState?,
    state: SwipeCellState
) {
    groupState?.run { closeAll() } ?: run {
        if (state.isOpen) state.close()
    }
}
