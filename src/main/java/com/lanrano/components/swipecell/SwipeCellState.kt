/*
 * Horizontal offset of one swipe cell: a positive offset shows the left actions, a negative one
 * the right actions. Drags move it without animation and record its speed; opening and closing
 * animate it.
 */
package com.lanrano.components.swipecell

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lanrano.foundation.swipecell.SwipeCellTokens
import com.tencent.kuikly.compose.animation.core.Animatable
import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.input.pointer.util.VelocityTracker

@Stable
class SwipeCellState(val tokens: SwipeCellTokens) {
    enum class OpenState { LEFT, RIGHT, CLOSED }

    val offsetX = Animatable(0f)

    /** Drag speed in px/s (positive to the right), from the recent drag steps. */
    var velocityX: Float = 0f
        private set

    /**
     * The way the content was swiped to open: RIGHT when the left actions show, LEFT when the right
     * actions show, NONE when closed.
     */
    var currentDirection by mutableStateOf(SwipeCellDirection.NONE)
        private set

    val isOpen: Boolean
        get() = offsetX.value != 0f

    private val tracker = VelocityTracker()

    /** Moves the offset to [px] at once, as the drag step of a pointer event at [uptimeMillis]. */
    suspend fun updateOffset(px: Float, uptimeMillis: Long) {
        tracker.addPosition(uptimeMillis, Offset(px, 0f))
        velocityX = tracker.calculateVelocity().x
        offsetX.snapTo(px)
    }

    suspend fun openLeft(width: Float) {
        currentDirection = SwipeCellDirection.RIGHT
        offsetX.animateTo(width)
    }

    suspend fun openRight(width: Float) {
        currentDirection = SwipeCellDirection.LEFT
        offsetX.animateTo(-width)
    }

    suspend fun close() {
        currentDirection = SwipeCellDirection.NONE
        offsetX.animateTo(0f)
    }

    suspend fun animateClose() = close()

    /**
     * Ends a drag: animates to [openState], the left side opening [leftWidth] px and the right side
     * [rightWidth] px.
     */
    suspend fun setOpenState(openState: OpenState, leftWidth: Float, rightWidth: Float) {
        tracker.resetTracking()
        when (openState) {
            OpenState.LEFT -> openLeft(leftWidth)
            OpenState.RIGHT -> openRight(rightWidth)
            OpenState.CLOSED -> close()
        }
    }

    /** A scroll of the enclosing list closes the cell unless it is being dragged. */
    suspend fun onListScrollChanged(isDragging: Boolean) {
        if (!isDragging && isOpen) close()
    }
}
