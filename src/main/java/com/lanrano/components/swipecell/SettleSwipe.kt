/*
 * Settles a released cell. A fast fling picks a side by its sign; otherwise the drag offset must
 * pass a fraction of that side's action width. Each outcome opens one side or closes, then reports
 * to onChange.
 */
package com.lanrano.components.swipecell

import kotlin.math.abs

/**
 * 松手后结算状态
 */
suspend fun settleSwipe(
    state: SwipeCellState,
    velocityThreshold: Float,
    leftActions: List<SwipeCellAction>,
    leftActionsWidth: Float,
    onChange: ((SwipeCellDirection, Boolean) -> Unit)?,
    rightActions: List<SwipeCellAction>,
    rightActionsWidth: Float,
    openThreshold: Float
) {
    val currentOffset = state.offsetX.value
    val velocity = state.velocityX

    // Velocity is checked first, so a fling wins even when the offset is short.
    if (abs(velocity) > velocityThreshold) {
        when {
            velocity > 0 && leftActions.isNotEmpty() -> {
                state.openLeft(leftActionsWidth)
                // Rightward motion reveals the left actions, so the callback gets RIGHT.
                onChange?.invoke(SwipeCellDirection.RIGHT, true)
            }
            velocity < 0 && rightActions.isNotEmpty() -> {
                state.openRight(rightActionsWidth)
                onChange?.invoke(SwipeCellDirection.LEFT, true)
            }
            else -> {
                val prevDir = state.currentDirection
                state.close()
                // As in the slow path, closing an already closed cell fires no change.
                if (prevDir != SwipeCellDirection.NONE) {
                    onChange?.invoke(prevDir, false)
                }
            }
        }
    } else {
        when {
            // With width 120 and threshold 0.5, an offset below -60 opens the right side. A side
            // with no actions never opens.
            currentOffset < -rightActionsWidth * openThreshold && rightActions.isNotEmpty() -> {
                state.openRight(rightActionsWidth)
                onChange?.invoke(SwipeCellDirection.LEFT, true)
            }
            currentOffset > leftActionsWidth * openThreshold && leftActions.isNotEmpty() -> {
                state.openLeft(leftActionsWidth)
                onChange?.invoke(SwipeCellDirection.RIGHT, true)
            }
            else -> {
                // The direction is read before close, so the callback names the side that was
                // open.
                val prevDir = state.currentDirection
                state.close()
                if (prevDir != SwipeCellDirection.NONE) {
                    onChange?.invoke(prevDir, false)
                }
            }
        }
    }
}
