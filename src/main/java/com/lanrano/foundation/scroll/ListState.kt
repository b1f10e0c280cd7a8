package com.lanrano.foundation.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tencent.kuikly.compose.foundation.lazy.LazyListState
import com.tencent.kuikly.compose.foundation.lazy.rememberLazyListState

/**
 * Scroll position of a list: the first visible item and how far it is scrolled out of view.
 */
class ListState internal constructor(internal val raw: LazyListState) {
    val firstVisibleItemIndex: Int get() = raw.firstVisibleItemIndex
    val firstVisibleItemScrollOffset: Int get() = raw.firstVisibleItemScrollOffset
}

/** A [ListState] at the top of the list, kept across recompositions. */
@Composable
fun rememberListState(): ListState {
    val raw = rememberLazyListState()
    return remember(raw) { ListState(raw) }
}
