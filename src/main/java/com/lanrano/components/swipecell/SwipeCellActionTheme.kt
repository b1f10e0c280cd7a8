package com.lanrano.components.swipecell

/**
 * Colour family of a swipe cell action.
 */
enum class SwipeCellActionTheme {
    PRIMARY,
    DANGER,
    WARNING,
    SUCCESS,
}
