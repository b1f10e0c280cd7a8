package com.lanrano.primitives

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 选中状态. 用 `mutableStateOf` 让 Recomposition 自动响应.
 *
 * 范例:
 * ```
 * val tabState = rememberTabState(initialIndex = 0)
 * ```
 */
class TabState(initialIndex: Int = 0) {

    /** 当前选中的索引 (从 0 起). */
    var selectedIndex: Int by mutableStateOf(initialIndex)
        /**
         * Only select can change the index from outside.
         */
        private set

    /** 切换到指定索引. */
    fun select(index: Int) {
        // No range check; negative or out-of-range values are stored unchanged.
        selectedIndex = index
    }
}
