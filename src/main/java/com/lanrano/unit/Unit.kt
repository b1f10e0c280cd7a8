/*
 * Extension properties turn Int, Float and Double numbers into Dp, Sp and Em units, so sizes can
 * be written as 16.dp or 14.sp.
 */
package com.lanrano.unit

import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.TextUnit
import com.tencent.kuikly.compose.ui.unit.TextUnitType

/** Density-independent pixel. */
val Int.dp: Dp get() = Dp(this.toFloat())
val Float.dp: Dp get() = Dp(this)
/**
 * Double values are narrowed to Float, so any precision beyond Float is lost.
 */
val Double.dp: Dp get() = Dp(this.toFloat())

val Int.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)
val Double.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)

val Int.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)
val Float.em: TextUnit get() = TextUnit(this, TextUnitType.Em)
val Double.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)
