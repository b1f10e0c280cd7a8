// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.unit, handing on to Compose Desktop
// (androidx.compose.ui.unit). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.unit

import androidx.compose.ui.unit.Constraints as xConstraints
import androidx.compose.ui.unit.IntOffset as xIntOffset
import androidx.compose.ui.unit.TextUnit as xTextUnit
import androidx.compose.ui.unit.dp as xDp
import androidx.compose.ui.unit.isUnspecified as xIsUnspecified
import androidx.compose.ui.unit.sp as xSp
import androidx.compose.ui.unit.times as xTimes

typealias Constraints = androidx.compose.ui.unit.Constraints
typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias IntSize = androidx.compose.ui.unit.IntSize
typealias TextUnit = androidx.compose.ui.unit.TextUnit
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType

fun Constraints(
    minWidth: Int = 0,
    maxWidth: Int = Constraints.Infinity,
    minHeight: Int = 0,
    maxHeight: Int = Constraints.Infinity,
): Constraints = xConstraints(minWidth, maxWidth, minHeight, maxHeight)

fun IntOffset(x: Int, y: Int): IntOffset = xIntOffset(x, y)

fun TextUnit(value: Float, type: TextUnitType): TextUnit = xTextUnit(value, type)

val Int.dp: Dp get() = xDp
val Float.dp: Dp get() = xDp
val Double.dp: Dp get() = xDp

val Int.sp: TextUnit get() = xSp
val Float.sp: TextUnit get() = xSp
val Double.sp: TextUnit get() = xSp

val TextUnit.isUnspecified: Boolean get() = xIsUnspecified

operator fun Int.times(other: Dp): Dp = xTimes(other)
