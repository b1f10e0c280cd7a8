package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.foundation.gestures.waitForUpOrCancellation
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.lazy.LazyListScope
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput

/**
 * Builds the items of a [List].
 */
interface ListScope {
    /** Adds one item. */
    fun item(key: Any? = null, content: @Composable () -> Unit)

    /** Adds [count] items, each built from its index. */
    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: @Composable (index: Int) -> Unit)
}

/**
 * Adds items to [list], counting rows across calls so each row knows its position: a row draws
 * [divider] above itself unless it is the first, and records itself in [pressedRow] while a
 * pointer is down on it. The divider next to a pressed row is hidden.
 */
internal class ListScopeImpl(
    private val list: LazyListScope,
    private val divider: (@Composable () -> Unit)?,
    private val pressedRow: MutableState<Int>,
) : ListScope {
    private var rowCount = 0

    override fun item(key: Any?, content: @Composable () -> Unit) {
        val row = rowCount++
        list.item(key) { ListRow(row, content) }
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, itemContent: @Composable (index: Int) -> Unit) {
        val first = rowCount
        rowCount += count
        list.items(count, key) { index -> ListRow(first + index) { itemContent(index) } }
    }

    @Composable
    private fun ListRow(row: Int, content: @Composable () -> Unit) {
        Column(
            Modifier.pointerInput(row) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    pressedRow.value = row
                    waitForUpOrCancellation()
                    pressedRow.value = NO_ROW
                }
            },
        ) {
            if (divider != null && row > 0) {
                val pressed = pressedRow.value
                // The divider keeps its space while hidden, so rows do not shift on press.
                Box(Modifier.alpha(if (pressed == row || pressed == row - 1) 0f else 1f)) { divider() }
            }
            content()
        }
    }
}
