/*
 * Settles a released swipe cell as open-left, open-right or closed, and reports the outcome
 * through onOpenChange. A fling faster than velocityThreshold is decided by its sign alone. A
 * slower release is judged by how far the offset has moved.
 */
package com.lanrano.components.swipecell

import kotlin.math.abs

internal suspend fun notifySwipeCellOpenChange(
    state: SwipeCellState,
    velocityThreshold: Float,
    leftActions: List<SwipeCellAction>,
    leftActionsWidth: Float,
    onOpenChange: ((SwipeCellDirection, Boolean) -> Unit)?,
    rightActions: List<SwipeCellAction>,
    rightActionsWidth: Float,
    openThreshold: Float
) {
    val currentOffset = state.offsetX.value
    val velocity = state.velocityX

    when {
        abs(velocity) > velocityThreshold -> {
            when {
                velocity > 0 && leftActions.isNotEmpty() -> {
                    state.openLeft(leftActionsWidth)
                    // Opening the left actions is reported as RIGHT, and opening the right actions
                    // as LEFT.
                    onOpenChange?.invoke(SwipeCellDirection.RIGHT, true)
                }
                velocity < 0 && rightActions.isNotEmpty() -> {
                    state.openRight(rightActionsWidth)
                    onOpenChange?.invoke(SwipeCellDirection.LEFT, true)
                }
                else -> {
                    val previousDirection = state.currentDirection
                    state.close()
                    if (previousDirection != SwipeCellDirection.NONE) {
                        onOpenChange?.invoke(previousDirection, false)
                    }
                }
            }
        }
        // With rightActionsWidth 200 and openThreshold 0.5, an offset below -100 opens the right
        // actions.
        currentOffset < -rightActionsWidth * openThreshold && rightActions.isNotEmpty() -> {
            state.openRight(rightActionsWidth)
            onOpenChange?.invoke(SwipeCellDirection.LEFT, true)
        }
        currentOffset > leftActionsWidth * openThreshold && leftActions.isNotEmpty() -> {
            state.openLeft(leftActionsWidth)
            onOpenChange?.invoke(SwipeCellDirection.RIGHT, true)
        }
        else -> {
            val previousDirection = state.currentDirection
            state.close()
            // A cell that was already closed gets no close callback.
            if (previousDirection != SwipeCellDirection.NONE) {
                onOpenChange?.invoke(previousDirection, false)
            }
        }
    }
}
