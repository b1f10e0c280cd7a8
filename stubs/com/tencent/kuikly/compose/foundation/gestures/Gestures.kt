// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.gestures, handing on to Compose Desktop
// (androidx.compose.foundation.gestures). Only the symbols and overloads the library calls.
package com.tencent.kuikly.compose.foundation.gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.awaitEachGesture as xAwaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown as xAwaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation as xAwaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectDragGestures as xDetectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures as xDetectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation as xWaitForUpOrCancellation

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) =
    xAwaitEachGesture(block)

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange = xAwaitFirstDown(requireUnconsumed, pass)

suspend fun AwaitPointerEventScope.awaitHorizontalTouchSlopOrCancellation(
    pointerId: PointerId,
    onTouchSlopReached: (change: PointerInputChange, overSlop: Float) -> Unit,
): PointerInputChange? = xAwaitHorizontalTouchSlopOrCancellation(pointerId, onTouchSlopReached)

suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Offset) -> Unit = { },
    onDragEnd: () -> Unit = { },
    onDragCancel: () -> Unit = { },
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = xDetectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend PressGestureScope.(Offset) -> Unit = { },
    onTap: ((Offset) -> Unit)? = null,
) = xDetectTapGestures(onDoubleTap, onLongPress, onPress, onTap)

suspend fun AwaitPointerEventScope.waitForUpOrCancellation(
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange? = xWaitForUpOrCancellation(pass)
