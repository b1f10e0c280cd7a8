/*
 * Twelve placements, three per side, listed clockwise starting from the top-left.
 */
package com.lanrano.components.popover

/** 弹出位置。点击元素下方叫 bottom，上方叫 top。 */
enum class PopoverPlacement {
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    RIGHT_TOP,
    RIGHT,
    RIGHT_BOTTOM,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    LEFT_BOTTOM,
    LEFT,
    LEFT_TOP
}
