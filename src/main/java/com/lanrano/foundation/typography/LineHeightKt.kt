/*
 * Converts a line height in sp into the sp value the renderer should get, using the system display
 * metrics rather than any per-context configuration.
 */
@file:JvmName("LineHeightKt")

package com.lanrano.foundation.typography

import android.content.res.Resources
import android.util.TypedValue
import com.tencent.kuikly.compose.ui.unit.TextUnit
import com.tencent.kuikly.compose.ui.unit.isUnspecified
import com.tencent.kuikly.compose.ui.unit.sp

/**
 * 按系统 displayMetrics 把 sp 行高换算成像素，再除以 density，
 * 得到不含 fontScale 的数值后仍以 sp 返回；未指定的行高原样返回。
 */
internal fun rendererLineHeight(lineHeight: TextUnit): TextUnit {
    if (lineHeight.isUnspecified) return lineHeight
    val metrics = Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, lineHeight.value, metrics)
    return (px / metrics.density).sp
}
