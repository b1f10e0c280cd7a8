package com.lanrano.primitives

import androidx.compose.runtime.Composable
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
