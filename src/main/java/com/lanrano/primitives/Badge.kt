/*
 * Draws a small status marker (a dot, a counter pill, a speech-bubble tag, a rounded square or a
 * corner tab), either on its own or pinned over wrapped content. Badge works out the text,
 * visibility, colors, sizes and offset once. It then passes these values to the private
 * BadgeContent, which picks a shape from the type and draws the background and text. In overlay
 * mode the marker sits in a Box after the content, aligned to an anchor and shifted by the offset.
 * Colors come from Theme.colors unless explicit colors are passed.
 */
package com.lanrano.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.layout.Radius
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.defaultMinSize
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.foundation.text.BasicText
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.text.TextStyle
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.text.style.TextAlign
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp
import com.tencent.kuikly.compose.ui.unit.sp

/**
 * Badge 组件。
 *
 * 支持两种渲染模式：
 * - 独立渲染：content = null 时，仅渲染徽章本身
 * - 覆盖渲染：content != null 时，徽章覆盖在子内容上方
 *
 * @param modifier Modifier
 * @param type 徽章类型
 * @param count 计数值（可选）
 * @param maxCount 超过此值显示 "{maxCount}+"
 * @param message 自定义文本（优先级高于 count）
 * @param size 尺寸（Large / Small）
 * @param border 方形圆角（仅 Square 类型生效）
 * @param theme 颜色主题
 * @param color 自定义背景色（优先级高于 theme）
 * @param textColor 自定义文字色
 * @param showZero count=0 时是否显示（默认 true）
 * @param offset (dx, dy) 徽章偏移量，null 则取 type 默认值
 * @param alignment 叠加锚点对齐（仅 content != null 时生效）
 * @param content 被覆盖的子内容。null = 仅渲染徽章；非 null = 覆盖在子内容上方
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    type: BadgeType = BadgeType.Message,
    count: Int? = null,
    maxCount: Int = 99,
    message: String? = null,
    size: BadgeSize = BadgeSize.Small,
    border: BadgeBorder = BadgeBorder.Large,
    theme: BadgeTheme = BadgeTheme.Error,
    color: Color? = null,
    textColor: Color? = null,
    showZero: Boolean = true,
    offset: Pair<Dp, Dp>? = null,
    alignment: Alignment = Alignment.TopEnd,
    content: @Composable (() -> Unit)? = null,
) {
    // 显示文字
    val displayText = remember(count, maxCount, message) {
        // Precedence is message first, then count capped at maxCount, then "0". For example,
        // count=120 with maxCount=99 gives "99+", and count=99 gives "99" because the test is
        // strictly greater. With both message and count null, the text is "0".
        message ?: count?.let { c ->
            if (c > maxCount) "$maxCount+" else c.toString()
        } ?: "0"
    }

    // A non-null message is always visible. A count hides only when it is 0 and showZero is false.
    // With neither message nor count, showZero alone decides, so default arguments render a badge
    // reading "0", or a plain dot for RedPoint.
    val visible = remember(message, count, showZero) {
        if (message != null) true
        else if (count != null) showZero || count != 0
        else showZero
    }

    // Theme.colors is read on every composition and is not a remember key, so a theme change
    // reaches the resolved colors below.
    val colors = Theme.colors

    // 颜色解析
    val bgColor = color ?: when (theme) {
        // An explicit color replaces the theme background only; the text color is resolved on its
        // own, so the two can be mixed.
        BadgeTheme.Error -> colors.destructive
        BadgeTheme.Primary -> colors.primary
        BadgeTheme.Success -> colors.success
        BadgeTheme.Warning -> colors.warning
        BadgeTheme.Neutral -> colors.mutedForeground
    }
    val txtColor = textColor ?: when (theme) {
        BadgeTheme.Error -> colors.destructiveForeground
        BadgeTheme.Primary -> colors.primaryForeground
        BadgeTheme.Success -> colors.successForeground
        BadgeTheme.Warning -> colors.warningForeground
        // Neutral pairs a muted background with primaryForeground text rather than a dedicated
        // foreground.
        BadgeTheme.Neutral -> colors.primaryForeground
    }

    // 尺寸计算
    val badgeH = when (size) {
        // Pill height for the text types; the dot diameter is sized separately below.
        BadgeSize.Large -> 20.dp
        BadgeSize.Small -> 16.dp
    }
    val dotSize = when (size) {
        BadgeSize.Large -> 10.dp
        BadgeSize.Small -> 8.dp
    }

    // 偏移量默认值
    val defaultOffset = when (type) {
        // The default shift moves the badge right and up by half its own height, so with TopEnd
        // alignment its center lands on the corner. For example, Small Message with 16dp gives
        // (8dp, -8dp), and Small RedPoint gives (4dp, -4dp).
        BadgeType.RedPoint -> dotSize / 2 to -(dotSize / 2)
        BadgeType.Message, BadgeType.Square -> badgeH / 2 to -(badgeH / 2)
        BadgeType.Bubble -> 8.dp to (-4).dp
        BadgeType.Subscript -> 0.dp to 0.dp
    }
    // A caller-supplied pair replaces both axes; nothing is merged per axis.
    val finalOffset = offset ?: defaultOffset

    // 渲染
    if (content != null) {
        // In overlay mode the caller's modifier wraps the content, but in standalone mode it goes
        // on the badge itself.
        Box(modifier = modifier) {
            // Content is emitted first so the badge, declared later in the same Box, is layered
            // above it.
            content()
            if (visible) {
                // offset comes after align, so the shift is measured from the aligned anchor
                // position.
                Box(
                    modifier = Modifier
                        .align(alignment)
                        .offset(finalOffset.first, finalOffset.second)
                ) {
                    BadgeContent(
                        type = type,
                        displayText = displayText,
                        badgeH = badgeH,
                        dotSize = dotSize,
                        border = border,
                        bgColor = bgColor,
                        txtColor = txtColor,
                        size = size,
                    )
                }
            }
        }
    } else {
        // Standalone mode ignores offset and alignment entirely.
        if (visible) {
            BadgeContent(
                type = type,
                displayText = displayText,
                badgeH = badgeH,
                dotSize = dotSize,
                border = border,
                bgColor = bgColor,
                txtColor = txtColor,
                size = size,
                modifier = modifier,
            )
        }
    }
}

/**
 * Draws one badge shape from precomputed values. RedPoint ignores displayText, and only the Square
 * branch reads border.
 */
@Composable
private fun BadgeContent(
    type: BadgeType,
    displayText: String,
    badgeH: Dp,
    dotSize: Dp,
    border: BadgeBorder,
    bgColor: Color,
    txtColor: Color,
    size: BadgeSize,
    modifier: Modifier = Modifier,
) {
    // Line height equals font size, which keeps the single text line centered inside the 16dp or
    // 20dp height.
    val fontStyle = TextStyle(
        color = txtColor,
        fontSize = when (size) { BadgeSize.Large -> 12.sp; BadgeSize.Small -> 10.sp },
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = when (size) { BadgeSize.Large -> 12.sp; BadgeSize.Small -> 10.sp },
    )

    when (type) {
        BadgeType.RedPoint -> {
            Box(
                modifier = modifier
                    .size(dotSize)
                    .clip(RoundedCornerShape(dotSize / 2))
                    .background(bgColor)
            )
        }
        BadgeType.Message -> {
            // 单字符居中，多字符两侧 5dp
            val paddingH = if (displayText.length == 1) 0.dp else 5.dp
            Row(
                modifier = modifier
                    .defaultMinSize(badgeH, badgeH)
                    .height(badgeH)
                    .clip(RoundedCornerShape(badgeH / 2))
                    .background(bgColor)
                    .padding(horizontal = paddingH),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicText(text = displayText, style = fontStyle)
            }
        }
        // There is no minimum width, so the width follows the text plus 6dp padding on each side;
        // the nearly square bottom-start corner forms the tail.
        BadgeType.Bubble -> {
            // 左上圆角 + 右上圆角 + 右下圆角 + 左下极小圆角
            Row(
                modifier = modifier
                    .height(badgeH)
                    .clip(
                        RoundedCornerShape(
                            topStart = badgeH / 2,
                            topEnd = badgeH / 2,
                            bottomEnd = badgeH / 2,
                            bottomStart = 1.dp,
                        )
                    )
                    .background(bgColor)
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicText(text = displayText, style = fontStyle)
            }
        }
        BadgeType.Square -> {
            // Large gives 8dp corners, which on a 16dp Small height look almost pill-like; Small
            // gives sharp 2dp corners.
            val rx = when (border) {
                BadgeBorder.Large -> 8.dp
                BadgeBorder.Small -> 2.dp
            }
            Row(
                modifier = modifier
                    .height(badgeH)
                    .clip(RoundedCornerShape(rx))
                    .background(bgColor)
                    .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicText(text = displayText, style = fontStyle)
            }
        }
        BadgeType.Subscript -> {
            // 32×32 角标，仅右上角使用 Radius.sm 圆角
            Box(
                modifier = modifier.size(32.dp),
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                        .clip(RoundedCornerShape(Radius.none, Radius.sm, Radius.none, Radius.none))
                        .background(bgColor)
                ) {
                    // The text is pinned to the top-end corner with a 2dp inset from the top and
                    // end edges.
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(start = 0.dp, top = 2.dp, end = 2.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BasicText(text = displayText, style = fontStyle)
                    }
                }
            }
        }
    }
}
