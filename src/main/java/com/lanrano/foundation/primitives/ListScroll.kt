/*
 * Keeps a global scroll-start counter in Compose snapshot state, so any composable reading `count`
 * recomposes whenever `started()` is called.
 */
package com.lanrano.foundation.primitives

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * list 滚动开始的可观察计数：调 [ListScroll.started] 使 [count] 加一，
 * 读取 [count] 的 composable 随之重组。
 */
object ListScroll {
    /**
     * Only `started()` can change it.
     */
    var count by mutableStateOf(0)
        private set

    /** 滚动开始时调用，计数加一。 */
    fun started() {
        count++
    }
}
