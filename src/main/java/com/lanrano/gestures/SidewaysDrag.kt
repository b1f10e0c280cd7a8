/*
 * A horizontal drag detector that also reports taps: a press that lifts before it moves past the
 * touch slop sideways is a tap; one that passes it starts a drag whose steps are reported as
 * horizontal deltas until the pointer lifts (end) or another handler consumes it (cancel).
 */
package com.lanrano.gestures

import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputChange
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputScope
import com.tencent.kuikly.compose.ui.input.pointer.positionChange

/**
 * 横向拖拽识别；未开始拖拽就抬起时回调 [onTap]。
 *
 * [onDrag] 的 dragAmount 只含横向分量（y 恒为 0）。
 */
suspend fun PointerInputScope.detectSidewaysDrag(
    onTap: () -> Unit = { },
    onDragStart: (Offset) -> Unit = { },
    onDragEnd: () -> Unit = { },
    onDragCancel: () -> Unit = { },
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = 0f
        val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        }
        if (drag == null) {
            // No drag started. A lifted pointer makes it a tap; a slop wait cancelled by another
            // handler's consumption while still pressed is not.
            val last = currentEvent.changes.firstOrNull { it.id == down.id }
            if (last != null && !last.pressed) onTap()
            return@awaitEachGesture
        }
        onDragStart(drag.position)
        onDrag(drag, Offset(overSlop, 0f))
        var ended = false
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == drag.id } ?: break
            if (!change.pressed) {
                ended = true
                break
            }
            // Another handler took the move: the drag is cancelled.
            if (change.isConsumed) break
            val dx = change.positionChange().x
            if (dx != 0f) {
                onDrag(change, Offset(dx, 0f))
                change.consume()
            }
        }
        if (ended) onDragEnd() else onDragCancel()
    }
}
