/*
 * Lists the three size options offered for a Tabs component.
 */
package com.lanrano.components.tabs

/**
 * Tabs 尺寸枚举
 */
enum class TabsSize {
    SMALL,
    MEDIUM,
    LARGE
}
