package com.lanrano.primitives

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.RowScope
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

/**
 * 纯 Compose 容器. 用 `Row` 排列 children, children 必须传入同一个 TabState 才能保持联动.
 *
 * 范例:
 * ```
 * val tabState = rememberTabState()
 * TabRow(tabState) { state ->
 *   // children 使用 state
 * }
 * ```
 */
@Composable
fun TabRow(
    state: TabState,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(TabState) -> Unit,
) {
    // The caller's modifier comes first and fillMaxWidth is appended; children start at the left
    // and align to the top.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Children get the same state instance, so a select by any child recomposes every reader
        // of selectedIndex.
        content(state)
    }
}
