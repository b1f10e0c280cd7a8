/*
 * Renders one row of an integer picker's lazy list as a composable that is called with the item
 * scope and the row index. The row reads its number from the shared items list and formats it. It
 * is highlighted when it equals selectedItem, and tapping it animates listState in coroutineScope.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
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

internal class IntPickerItemContent(
    private val items: List<Any?>,
    private val selectedItem: Int,
    private val padZero: Boolean,
    private val suffix: String,
    private val itemHeight: Dp,
    private val colors: Colors,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Elements must be non-null Numbers or the cast throws; toInt truncates fractions, so 7.9
        // shows as 7.
        val item = (items[index] as Number).toInt()
        val isSelected = item == selectedItem
        val displayText = if (padZero) {
            // Pads to at least two characters, e.g. 5 with suffix "m" gives "05m", while 123 stays
            // "123m".
            item.toString().padStart(2, '0') + suffix
        } else {
            item.toString() + suffix
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .background(colors.muted)
                .clickable {
                    // animateScrollToItem suspends, so it is launched in the supplied scope from
                    // the non-suspending click callback.
                    coroutineScope.launch {
                        listState.animateScrollToItem(index)
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // Selection changes only the text style and color; the row background stays
            // colors.muted either way.
            Text(
                text = displayText,
                style = if (isSelected) Theme.typography.titleSmall
                        else Theme.typography.bodyMedium,
                color = if (isSelected) colors.foreground else colors.mutedForeground,
            )
        }
    }
}
