package com.lanrano.components.swipecell

/**
 * Where an action's icon sits: before its label, or above it.
 */
enum class SwipeCellIconPosition {
    LEFT,
    TOP,
}
