/*
 * Draws one row of a wheel picker in a lazy list: the row's position minus centerOffset gives its
 * index in items, and rows with empty text show nothing and ignore taps. Text fades and drops to a
 * smaller style with distance from the center row, taken as centerOffset rows below the first
 * visible item. A tap scrolls the list, then sets the shared currentSelectedIndex and calls
 * onSelected.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import com.tencent.kuikly.compose.foundation.lazy.LazyListState
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

private class WheelPickerItemContent(
    private val displayItems: List<String>,
    private val centerOffset: Int,
    private val listState: LazyListState,
    private val itemHeight: Dp,
    private val items: List<String>,
    private val coroutineScope: CoroutineScope,
    private val currentSelectedIndex: MutableState<Int>,
    private val onSelected: State<(Int) -> Unit>,
    private val colors: Colors,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = displayItems[index]
        // With centerOffset 2, list row 5 maps to items[3]; rows before the offset give negative
        // indices.
        val actualIndex = index - centerOffset
        // With firstVisibleItemIndex 4 and centerOffset 2 the center is row 6, so row 8 has
        // distance 2 and alpha 0.3.
        val distanceFromCenter = abs(index - (listState.firstVisibleItemIndex + centerOffset))
        // 离中心越远越透明
        val alpha = when (distanceFromCenter) {
            0 -> 1f
            1 -> 0.6f
            2 -> 0.3f
            else -> 0.15f
        }
        val itemModifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
        // 点击后滚动到该项，再更新选中并回调
        val onClickItem = remember(
            items,
            actualIndex,
            coroutineScope,
            listState,
            currentSelectedIndex,
            onSelected,
        ) {
            {
                // Rows that map outside items, such as negative indices, do nothing on tap.
                if (actualIndex in items.indices) {
                    coroutineScope.launch {
                        // Scrolling actualIndex to the top puts this row, actualIndex +
                        // centerOffset, at the center; selection is set only after the animation
                        // ends.
                        listState.animateScrollToItem(actualIndex)
                        currentSelectedIndex.value = actualIndex
                        // Reading the State here calls the latest callback even though the lambda
                        // is remembered.
                        onSelected.value(actualIndex)
                    }
                }
            }
        }
        Box(
            modifier = itemModifier.clickable(
                enabled = item.isNotEmpty(),
                onClick = onClickItem
            ),
            contentAlignment = Alignment.Center
        ) {
            if (item.isNotEmpty()) {
                val textStyle = if (distanceFromCenter == 0) {
                    Theme.typography.titleSmall
                } else {
                    Theme.typography.bodyMedium
                }
                Text(
                    text = item,
                    style = textStyle,
                    color = colors.foreground.copy(alpha = alpha)
                )
            }
        }
    }
}
