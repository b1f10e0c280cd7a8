/*
 * Computes a textarea's minimum height from its line height and line count, plus vertical padding
 * and a thin border on each side.
 */
package com.lanrano.components.textarea

import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

internal fun textareaMinimumHeight(
    lineHeight: Float,
    minLines: Int,
    autosize: Boolean
): Dp {
    // minLines below 1 counts as 1, so lineHeight 20 with minLines 0 still reserves 20dp of text.
    val contentMinHeight =
        lineHeight.dp * minLines.coerceAtLeast(1) +
            ControlGeometry.textareaPaddingVertical * 2 +
            BorderWidth.thin * 2

    // 非自适应且为 4 行时，不低于最小高度
    return if (!autosize && minLines == 4) {
        maxOf(contentMinHeight, ControlGeometry.textareaMinHeight)
    } else {
        contentMinHeight
    }
}
