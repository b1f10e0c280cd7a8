/*
 * Four directions an arrow can point, one per side.
 */
package com.lanrano.components.popover

/** 箭头方向 */
enum class ArrowDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
