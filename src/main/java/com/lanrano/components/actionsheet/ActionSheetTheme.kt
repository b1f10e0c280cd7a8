/*
 * Two action sheet theme choices: LIST or GRID.
 */
package com.lanrano.components.actionsheet

enum class ActionSheetTheme {
    LIST, GRID
}
