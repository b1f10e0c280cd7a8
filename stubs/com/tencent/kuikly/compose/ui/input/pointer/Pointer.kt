// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.input.pointer, handing on to Compose Desktop
// (androidx.compose.ui.input.pointer). Only the symbols and overloads the library calls.
package com.tencent.kuikly.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput as xPointerInput
import androidx.compose.ui.input.pointer.positionChange as xPositionChange

typealias AwaitPointerEventScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    xPointerInput(key1, block)

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    xPointerInput(key1, key2, block)

fun PointerInputChange.positionChange(): Offset = xPositionChange()
