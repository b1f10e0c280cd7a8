package com.lanrano.components.swipecell

/**
 * A swipe cell direction; NONE for a closed cell.
 */
enum class SwipeCellDirection {
    LEFT,
    RIGHT,
    NONE,
}
