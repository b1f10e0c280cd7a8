// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.geometry, handing on to Compose Desktop
// (androidx.compose.ui.geometry). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.geometry

import androidx.compose.ui.geometry.Offset as xOffset
import androidx.compose.ui.geometry.Size as xSize

typealias Offset = androidx.compose.ui.geometry.Offset
typealias Rect = androidx.compose.ui.geometry.Rect
typealias Size = androidx.compose.ui.geometry.Size

fun Offset(x: Float, y: Float): Offset = xOffset(x, y)

fun Size(width: Float, height: Float): Size = xSize(width, height)
