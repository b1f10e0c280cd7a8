/*
 * Draws the border and focus-ring feedback for input fields in two ways. One is a draw modifier
 * that draws the content, then a thin inset border colored by inputBorderColor, then a thick inset
 * ring when inputFocusColor returns a color. The other is an overlay composable that draws only
 * the thick ring on a box matching its BoxScope parent's size. Both get the ring color from
 * inputFocusColor using the same colors, enabled, focused and error inputs.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lanrano.foundation.border.BorderWidth
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.BoxScope
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.drawWithContent
import com.tencent.kuikly.compose.ui.geometry.Size
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.graphics.drawOutline
import com.tencent.kuikly.compose.ui.graphics.drawscope.Stroke

/**
 * 输入框交互反馈的 draw 端实现：
 *  - 先画内容，再画 thin 宽度的 inset 边框（颜色由 [inputBorderColor] 决定）；
 *  - 有焦点色时，再叠一层 thick 宽度的焦点边。
 */
@Composable
internal fun rememberInputFeedback(
    colors: InputColors,
    shape: Shape,
    focused: State<Boolean>,
    hovered: State<Boolean>,
    enabled: Boolean,
    error: Color?,
): Modifier {
    // The keys are the State objects themselves, not their values. The lambda reads focused.value
    // and hovered.value only when it draws, so each draw uses the current values.
    return remember(colors, shape, focused, hovered, enabled, error) {
        Modifier.drawWithContent {
            drawContent()
            val strokePx = BorderWidth.thin.toPx()
            val frame = size
            // If the field is no larger than the stroke in either direction, both borders are
            // skipped, but the content is still drawn. For example, a width of 1px with a 1px
            // stroke skips both.
            if (frame.width <= strokePx || frame.height <= strokePx) return@drawWithContent
            // 平移半个线宽，让描边完整落在组件内部
            drawContext.transform.translate(strokePx / 2f, strokePx / 2f)
            // The outline shrinks by one stroke width. With a width of 100 and a stroke of 1, a
            // 99-wide outline drawn at offset 0.5 has a stroke that covers exactly 0 to 100.
            drawOutline(
                outline = shape.createOutline(
                    Size(frame.width - strokePx, frame.height - strokePx),
                    layoutDirection,
                    this,
                ),
                color = inputBorderColor(colors, enabled, focused.value, hovered.value, error),
                style = Stroke(width = strokePx),
            )
            // This undoes the shift so the focus ring is measured from the origin again, instead
            // of from an offset that would add up.
            drawContext.transform.translate(-strokePx / 2f, -strokePx / 2f)

            val focusColor = inputFocusColor(colors, enabled, focused.value, error)
            if (focusColor != null) {
                val ringPx = BorderWidth.thick.toPx()
                // The ring is thicker than the border, so a field can be wide enough for the thin
                // border but still skip only the ring.
                if (frame.width <= ringPx || frame.height <= ringPx) return@drawWithContent
                drawContext.transform.translate(ringPx / 2f, ringPx / 2f)
                drawOutline(
                    outline = shape.createOutline(
                        Size(frame.width - ringPx, frame.height - ringPx),
                        layoutDirection,
                        this,
                    ),
                    color = focusColor,
                    style = Stroke(width = ringPx),
                )
                drawContext.transform.translate(-ringPx / 2f, -ringPx / 2f)
            }
        }
    }
}

/** 铺满父容器的焦点粗边；没有焦点色时用透明色。 */
@Composable
internal fun BoxScope.FieldFocusOverlay(
    colors: InputColors,
    shape: Shape,
    focused: State<Boolean>,
    enabled: Boolean,
    error: Color?,
) {
    // The box is always added. A null focus color draws a transparent border rather than removing
    // the box.
    val focusColor = inputFocusColor(colors, enabled, focused.value, error)
    Box(
        Modifier.matchParentSize().border(
            width = BorderWidth.thick,
            color = focusColor ?: Color.Transparent,
            shape = shape,
        )
    )
}
