/*
 * One swipe-cell action: a label, a theme, an optional icon with its position, a flex value and a
 * required click callback.
 */
package com.lanrano.components.swipecell

import com.lanrano.components.icon.IconSource

data class SwipeCellAction(
    val label: String,
    val theme: SwipeCellActionTheme = SwipeCellActionTheme.PRIMARY,
    val icon: IconSource? = null,
    val iconPosition: SwipeCellIconPosition = SwipeCellIconPosition.LEFT,
    val flex: Int = 1,
    val onClick: () -> Unit,
)
