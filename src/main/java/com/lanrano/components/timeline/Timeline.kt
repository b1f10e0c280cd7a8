/*
 * Draws a vertical timeline, either from a list of TimelineItem values or from a caller-supplied
 * composable per index. Both entry points work out a side for each row from TimelineMode. They
 * also flag the last row, which gets no connector line and no bottom padding. Each row is a
 * fixed-width axis column, holding a circular dot and an optional connector, next to a weighted
 * content column. Timeline hands each item to TimelineItemView, which renders text and an optional
 * icon and stretches the connector to the row's height. TimelineCustom builds the same axis inline
 * with a fixed-length connector.
 */
package com.lanrano.components.timeline

import androidx.compose.runtime.Composable
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.IntrinsicSize
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Lays out items top to bottom. With reverse set, it uses a reversed copy, so mode and last-row
 * checks see the displayed order rather than the input order.
 */
@Composable
fun Timeline(
    items: List<TimelineItem>,
    modifier: Modifier = Modifier,
    mode: TimelineMode = TimelineMode.LEFT,
    reverse: Boolean = false
) {
    // With reverse and ALTERNATE, the item shown first is still placed LEFT, because sides follow
    // the displayed index.
    val displayItems = if (reverse) items.reversed() else items

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list produces an empty Column, with no dots or connectors.
        displayItems.forEachIndexed { index, item ->
            val isLast = index == displayItems.size - 1
            val position = when (mode) {
                TimelineMode.LEFT -> TimelinePosition.LEFT
                TimelineMode.RIGHT -> TimelinePosition.RIGHT
                // Even indices go left and odd ones right, so indices 0, 1, 2 become LEFT, RIGHT,
                // LEFT.
                TimelineMode.ALTERNATE -> if (index % 2 == 0) TimelinePosition.LEFT else TimelinePosition.RIGHT
            }

            // isLast is true only for the final displayed entry, which drops its connector and
            // bottom spacing.
            TimelineItemView(item, position, isLast, mode)
        }
    }
}

@Composable
private fun TimelineItemView(item: TimelineItem, position: TimelinePosition, isLast: Boolean, mode: TimelineMode) {
    val colors = Theme.colors

    // Maps the semantic colour to a theme colour. ERROR uses the theme's destructive colour, and
    // DEFAULT uses the muted foreground colour.
    val dotColor = when (item.color) {
        TimelineColor.PRIMARY -> colors.primary
        TimelineColor.SUCCESS -> colors.success
        TimelineColor.WARNING -> colors.warning
        TimelineColor.ERROR -> colors.destructive
        TimelineColor.DEFAULT -> colors.mutedForeground
    }

    // 单个 timeline item：左/右内容 + 中间轴（dot + connector）
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = if (position == TimelinePosition.RIGHT) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top  // 顶部对齐
    ) {
        // 右侧对齐时，左侧填充空间
        if (position == TimelinePosition.RIGHT && mode == TimelineMode.RIGHT) {
            // This filler and the content column both have weight 1f, so they split the free width
            // equally. RIGHT mode therefore puts its axis near the middle; ALTERNATE keeps every
            // axis at the start edge, in one line with its LEFT rows.
            Box(modifier = Modifier.weight(1f))
        }

        // 节点线
        Column(
            modifier = Modifier
                .width(ControlGeometry.timelineAxisWidth)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 圆点
            Box(
                modifier = Modifier
                    .size(ControlGeometry.timelineDot)
                    .clip(CircleShape)
                    .background(dotColor)
                    .border(BorderWidth.thick, colors.surface, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon is tinted with primaryForeground so it contrasts with the filled dot.
                // Without an icon, the dot is a plain filled circle with a surface-coloured ring.
                item.icon?.let { icon ->
                    Icon(
                        source = icon,
                        size = IconSizes.default.sm,
                        tint = colors.primaryForeground
                    )
                }
            }

            // 连接线（不是最后一项）
            if (!isLast) {
                // The Row is sized with IntrinsicSize.Min and this column fills that height, so
                // weight(1f) stretches the connector down to the bottom of the row. That includes
                // the content's bottom padding, so the line reaches the next dot. heightIn keeps a
                // minimum length when the content is short.
                Box(
                    modifier = Modifier
                        .width(BorderWidth.thick)
                        .weight(1f)
                        .heightIn(min = ControlGeometry.timelineConnectorMinHeight)
                        .background(colors.border)
                )
            }
        }

        // The bottom padding Spacing.xl sits between rows and also makes the row taller. Because
        // of that, the connector spans the gap.
        if (position == TimelinePosition.LEFT) {
            // 左侧对齐时的内容
            Spacer(Modifier.width(Spacing.lg))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = if (!isLast) Spacing.xl else Spacing.none),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The main text uses bodyMedium in the foreground colour.
                Text(
                    text = item.content,
                    style = Theme.typography.bodyMedium,
                    color = colors.foreground
                )
                // The timestamp and the small gap above it are added only when timestamp is
                // non-null.
                item.timestamp?.let { timestamp ->
                    Spacer(Modifier.height(Spacing.xs))
                    Text(
                        text = timestamp,
                        style = Theme.typography.bodySmall,
                        color = colors.mutedForeground
                    )
                }
            }
        } else {
            // 右侧对齐时的内容
            Spacer(Modifier.width(Spacing.lg))
            // This matches the LEFT branch except for End alignment. The content still sits after
            // the axis, but it hugs the row's trailing edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = if (!isLast) Spacing.xl else Spacing.none),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = item.content,
                    style = Theme.typography.bodyMedium,
                    color = colors.foreground
                )
                item.timestamp?.let { timestamp ->
                    Spacer(Modifier.height(Spacing.xs))
                    Text(
                        text = timestamp,
                        style = Theme.typography.bodySmall,
                        color = colors.mutedForeground
                    )
                }
            }
        }
    }
}

// ============ 自定义 Content Timeline ============
@Composable
fun TimelineCustom(
    itemCount: Int,
    modifier: Modifier = Modifier,
    mode: TimelineMode = TimelineMode.LEFT,
    dotColor: @Composable (Int) -> Color = { Theme.colors.primary },
    content: @Composable (Int) -> Unit
) {
    // The theme colours are read once, for the ring and connector colours shared by every row.
    val colors = Theme.colors

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An itemCount of zero or less gives an empty range, so nothing is drawn.
        for (index in 0 until itemCount) {
            // With itemCount 3, only index 2 is last, so indices 0 and 1 get connectors.
            val isLast = index == itemCount - 1
            val position = when (mode) {
                TimelineMode.LEFT -> TimelinePosition.LEFT
                TimelineMode.RIGHT -> TimelinePosition.RIGHT
                // The side is chosen the same way as in Timeline: index 0 goes left and index 1
                // goes right.
                TimelineMode.ALTERNATE -> if (index % 2 == 0) TimelinePosition.LEFT else TimelinePosition.RIGHT
            }

            // This Row has no intrinsic height and its axis column does not fill the height. As a
            // result, the connector stays at timelineConnectorMinHeight however tall the content
            // is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (position == TimelinePosition.RIGHT) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.Top  // 顶部对齐
            ) {
                // 右侧布局：左侧填充空间
                if (position == TimelinePosition.RIGHT && mode == TimelineMode.RIGHT) {
                    // The filler's weight pairs with the content column's weight to centre the
                    // axis in RIGHT mode; ALTERNATE keeps the axis in line with its LEFT rows.
                    Box(modifier = Modifier.weight(1f))
                }

                // 节点线
                Column(
                    modifier = Modifier.width(ControlGeometry.timelineAxisWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // dotColor is called with each row's index during composition. The dot has no
                    // icon slot.
                    Box(
                        modifier = Modifier
                            .size(ControlGeometry.timelineDot)
                            .clip(CircleShape)
                            .background(dotColor(index))
                            .border(BorderWidth.thick, colors.surface, CircleShape)
                    )

                    // Only non-last rows get the fixed-length connector below the dot.
                    if (!isLast) {
                        Box(
                            modifier = Modifier
                                .width(BorderWidth.thick)
                                .height(ControlGeometry.timelineConnectorMinHeight)
                                .background(colors.border)
                        )
                    }
                }

                // 在 dot 右侧显示内容
                Spacer(Modifier.width(Spacing.lg))
                // Text alignment follows the side: End for RIGHT rows and Start otherwise.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = if (!isLast) Spacing.xl else Spacing.none),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (position == TimelinePosition.RIGHT) Alignment.End else Alignment.Start
                ) {
                    // The caller's content lambda receives the same index that was used for the
                    // dot colour.
                    content(index)
                }
            }
        }
    }
}
