/*
 * Asks the group to close its other cells; without a group, nothing happens.
 */
package com.lanrano.components.swipecell

internal suspend fun closeOtherSwipeCells(
    groupState: SwipeCellGroupState?,
    state: SwipeCellState
) {
    groupState?.closeOthers(state)
}
