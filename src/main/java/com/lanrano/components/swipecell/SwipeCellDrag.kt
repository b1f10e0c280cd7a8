/*
 * Moves a cell's offset by one drag step, damping motion toward a side without actions or past
 * that side's action width.
 */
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

    // With leftActionsWidth 100, dampingRatio 0.3 and newOffset 150, the result is 100 + 50 × 0.3
    // = 115.
    val dampedOffset = when {
        // 向右拖动但没有左侧 actions
        newOffset > 0 && leftActions.isEmpty() ->
            newOffset * dampingRatio

        // 向左拖动但没有右侧 actions
        newOffset < 0 && rightActions.isEmpty() ->
            newOffset * dampingRatio

        // 超过左侧最大宽度，添加阻尼
        newOffset > leftActionsWidth ->
            leftActionsWidth + (newOffset - leftActionsWidth) * dampingRatio

        // 超过右侧最大宽度，添加阻尼
        newOffset < -rightActionsWidth ->
            -rightActionsWidth + (newOffset + rightActionsWidth) * dampingRatio

        else -> newOffset
    }

    // snapTo sets the offset without animation, so the cell follows each drag event.
    state.offsetX.snapTo(dampedOffset)
}
