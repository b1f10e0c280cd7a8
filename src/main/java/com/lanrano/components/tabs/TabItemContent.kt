/*
 * Bundles one tab with the tab row's shared settings so a lazy list item can draw it by calling
 * invoke, which hands everything to TabCell.
 */
package com.lanrano.components.tabs

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import com.tencent.kuikly.compose.ui.unit.Dp

/** 单个标签项的内容 */
internal class TabItemContent(
    private val item: Tab,
    private val selected: String,
    private val onSelect: (String) -> Unit,
    private val tabHeight: Dp,
    private val size: TabsSize,
    private val outlineType: TabsOutlineType,
    private val showIndicator: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The tab counts as selected only when its id exactly equals the selected string.
        TabCell(
            item,
            selected == item.id,
            onSelect,
            tabHeight,
            size,
            outlineType,
            showIndicator,
        )
    }
}
