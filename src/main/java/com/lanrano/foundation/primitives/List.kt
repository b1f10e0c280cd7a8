/*
 * Builds a scrolling list on `LazyColumn`: tokens supply content padding, item spacing and the
 * divider, and `physics` adds its modifier. The lazy scope is wrapped in a `ListScopeImpl` that
 * `content` runs against, sharing one pressed-row state. List scroll-position changes are
 * forwarded to `OverlayManager`.
 */
package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.lanrano.foundation.scroll.ListState
import com.lanrano.foundation.scroll.ListTokens
import com.lanrano.foundation.scroll.ScrollPhysics
import com.lanrano.foundation.scroll.rememberListState
import com.lanrano.overlay.OverlayManager
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.lazy.LazyColumn
import com.tencent.kuikly.compose.ui.Modifier
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop

// 按压行下标哨兵：-1 表示当前无按压行。
internal const val NO_ROW = -1

/**
 * lanrano list：基于 `LazyColumn` 的语义包装：列表容器 + token 化
 * padding/item 间距 + ItemDivider 分隔线 + item 按压状态。
 *
 * 滚动位置（首个可见项下标与偏移）变化时调用 [OverlayManager.notifyScroll]。
 */
@Composable
fun List(
    modifier: Modifier = Modifier,
    state: ListState = rememberListState(),
    tokens: ListTokens = ListTokens.default,
    physics: ScrollPhysics = ScrollPhysics.Platform,
    content: ListScope.() -> Unit,
) {
    // Remembered so the pressed row survives recomposition, and shared with every item built
    // through the scope.
    val pressedRow = remember { mutableStateOf(NO_ROW) }
    // Keyed on `state`, so passing a different `ListState` restarts the collector against it.
    LaunchedEffect(state) {
        // `drop(1)` skips the value `snapshotFlow` emits at start, so composing the list never
        // notifies. Pairing index with offset also catches scrolls within one item.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .drop(1)
            .collect { OverlayManager.notifyScroll() }
    }
    LazyColumn(
        modifier = modifier.then(physics.modifier()),
        state = state.raw,
        contentPadding = tokens.contentPadding,
        verticalArrangement = Arrangement.spacedBy(tokens.itemSpacing),
    ) {
        ListScopeImpl(
            list = this,
            divider = tokens.divider,
            pressedRow = pressedRow,
        ).apply(content)
    }
}
