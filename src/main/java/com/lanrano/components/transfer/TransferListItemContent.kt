/*
 * Renders the row at an index of a transfer list, checked when its key is in checkedKeys, and
 * reports each toggle as a whole new key set.
 */
package com.lanrano.components.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import com.tencent.kuikly.compose.ui.unit.Dp

internal class TransferListItemContent(
    private val items: List<TransferItem>,
    private val checkedKeys: Set<String>,
    private val onCheckedKeysChange: (Set<String>) -> Unit,
    private val itemHeight: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isChecked = checkedKeys.contains(item.key)
        // Keyed on the callback, the set and the item, so the lambda is rebuilt when any of them
        // changes; checking b with {a} sends {a, b}.
        val onCheckedChange = remember(onCheckedKeysChange, checkedKeys, item) {
            { checked: Boolean ->
                onCheckedKeysChange(
                    if (checked) checkedKeys + item.key else checkedKeys - item.key,
                )
            }
        }
        TransferListItem(item, isChecked, onCheckedChange, itemHeight)
    }
}
