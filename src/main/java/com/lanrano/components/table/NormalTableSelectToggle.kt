/*
 * Checkbox callback that toggles its captured item in selectionState.
 */
package com.lanrano.components.table

internal class NormalTableSelectToggle(private val selectionState: TableSelectionState<Any?>, private val item: Any?) :
    (Boolean) -> Unit {
    /**
     * The checked value is ignored, so each call flips the item's membership.
     */
    override fun invoke(checked: Boolean) {
        selectionState.toggleItem(item)
    }
}
