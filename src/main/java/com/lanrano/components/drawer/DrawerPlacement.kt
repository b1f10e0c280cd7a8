/*
 * Lists the two sides a drawer can be attached to.
 */
package com.lanrano.components.drawer

/** 抽屉位置。 */
enum class DrawerPlacement {
    LEFT,
    RIGHT,
}
