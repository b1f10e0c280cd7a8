package com.lanrano.foundation.scroll

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * List layout: padding around the content, the gap between items and the divider drawn between
 * neighbouring items (none when null).
 */
data class ListTokens(
    val contentPadding: PaddingValues,
    val itemSpacing: Dp,
    val divider: (@Composable () -> Unit)?,
) {
    companion object {
        /** No padding, no gap and no divider. */
        val default = ListTokens(PaddingValues(0.dp), 0.dp, null)
    }
}
