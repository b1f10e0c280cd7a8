package com.lanrano.components.swipecell

/**
 * 收起手势操作区域
 */
suspend fun collapseSwipeCell(state: SwipeCellState) = state.close()
