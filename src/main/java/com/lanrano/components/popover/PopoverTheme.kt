/*
 * Six preset variants: dark, light, brand, and three status kinds.
 */
package com.lanrano.components.popover

/** 主题变体预设 */
enum class PopoverTheme {
    DARK,
    LIGHT,
    BRAND,
    SUCCESS,
    WARNING,
    ERROR
}
