// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.lazy, handing on to Compose Desktop
// (androidx.compose.foundation.lazy). Only the symbols and overloads the library calls.
package com.tencent.kuikly.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn as xLazyColumn
import androidx.compose.foundation.lazy.LazyRow as xLazyRow
import androidx.compose.foundation.lazy.items as xItems
import androidx.compose.foundation.lazy.itemsIndexed as xItemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState as xRememberLazyListState

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = xRememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = xLazyColumn(
    modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
    userScrollEnabled, content,
)

/**
 * Only modifier, arrangement and content pass through. State, content padding, reverse layout,
 * vertical alignment, fling and user scrolling stay at Compose's LazyRow defaults, so a caller
 * here cannot hold the list state or scroll it programmatically.
 */
@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) = xLazyRow(modifier = modifier, horizontalArrangement = horizontalArrangement, content = content)

fun <T> LazyListScope.items(
    items: List<T>,
    key: ((item: T) -> Any)? = null,
    contentType: (item: T) -> Any? = { null },
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = xItems(items, key, contentType, itemContent)

fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = xItemsIndexed(items, key, contentType, itemContent)

@Composable
fun rememberLazyListState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): LazyListState = xRememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
