/*
 * When the effect leaves composition, dispose unregisters this cell from its group; a null group
 * skips it.
 */
package com.lanrano.components.swipecell

import androidx.compose.runtime.DisposableEffectResult

/**
 * 销毁时从分组中注销当前 SwipeCell
 */
class SwipeCellDisposableEffect(
    private val groupState: SwipeCellGroupState?,
    private val state: SwipeCellState
) : DisposableEffectResult {
    override fun dispose() {
        groupState?.unregister(state)
    }
}
