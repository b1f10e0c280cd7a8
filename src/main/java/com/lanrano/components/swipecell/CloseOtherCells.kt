/*
 * Hands this cell to the group's closeOthers; a null group skips it.
 */
package com.lanrano.components.swipecell

/**
 * 关闭其他 SwipeCell
 */
suspend fun closeOtherCells(groupState: SwipeCellGroupState?, state: SwipeCellState) {
    groupState?.closeOthers(state)
}
