/*
 * Lays caller-supplied buttons in a horizontal row on a muted, pill-clipped background, and
 * provides a thin vertical divider to place between them.
 */
package com.lanrano.components.button

import androidx.compose.runtime.Composable
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.RowScope
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip

/**
 * 按钮分组容器：把内容横向排成连续的分段控件。
 * 外壳裁剪为 [Theme.shapes.full]，背景使用 muted 色，内容垂直居中。
 */
@Composable
fun ButtonGroup(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip comes before background so the muted fill is cut to the full shape; with the order
    // reversed the fill would paint as an unclipped rectangle.
    Row(
        modifier = modifier
            .clip(Theme.shapes.full)
            .background(Theme.colors.muted),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children run in RowScope, so they can use weight or align.
        content()
    }
}

/**
 * 分组内相邻按钮间的分隔竖线，使用 separator 色。
 */
@Composable
fun ButtonGroupDivider() {
    // The empty Row only draws a separator-colored bar, thin-border wide and medium-control high,
    // matching buttons of that height.
    Row(
        modifier = Modifier
            .width(BorderWidth.thin)
            .height(ControlGeometry.controlMedium)
            .background(Theme.colors.separator),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
    }
}
