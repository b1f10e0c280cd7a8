package com.lanrano.components.swipecell

/**
 * 重置手势状态（同 close）
 */
suspend fun resetSwipeCell(state: SwipeCellState) = state.close()
