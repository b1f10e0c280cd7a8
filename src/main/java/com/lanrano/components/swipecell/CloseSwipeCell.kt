package com.lanrano.components.swipecell

/**
 * 关闭手势操作区域
 */
suspend fun closeSwipeCell(state: SwipeCellState) = state.close()
