package com.lanrano.primitives

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.list.CellDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * A full-width horizontal line [thickness] thick in the separator colour, starting [inset] from
 * the leading edge.
 */
@Composable
fun Divider(thickness: Dp, inset: Dp) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = inset)
            .height(thickness)
            .background(Theme.colors.separator),
    )
}

/**
 * A separator-thickness [Divider] that starts where a cell's content starts (the default cell
 * padding), for use under list cells.
 */
@Composable
fun DividerInset() = Divider(ControlGeometry.separatorThickness, CellDefaults.default.paddingHorizontal)
