package com.lanrano.components.swipecell

/**
 * 拖拽手势更新偏移量
 */
suspend fun dragSwipeCell(
    state: SwipeCellState,
    dragAmount: Float,
    leftActions: List<SwipeCellAction>,
    dampingRatio: Float,
    rightActions: List<SwipeCellAction>,
    leftActionsWidth: Float,
    rightActionsWidth: Float
) {
    val newOffset = state.offsetX.value + dragAmount

    // With no actions on a side, the whole offset is damped. Otherwise only the overshoot is, e.g.
    // width 100, ratio 0.3, offset 150 gives 115.
    val dampedOffset = when {
        newOffset > 0 && leftActions.isEmpty() -> newOffset * dampingRatio
        newOffset < 0 && rightActions.isEmpty() -> newOffset * dampingRatio
        newOffset > leftActionsWidth -> {
            val over = newOffset - leftActionsWidth
            leftActionsWidth + over * dampingRatio
        }
        newOffset < -rightActionsWidth -> {
            val over = -newOffset - rightActionsWidth
            -rightActionsWidth - over * dampingRatio
        }
        else -> newOffset
    }

    state.offsetX.snapTo(dampedOffset)
}
