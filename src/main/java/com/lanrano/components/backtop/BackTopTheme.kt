/*
 * Light or dark theme choice for the back-to-top button.
 */
package com.lanrano.components.backtop

enum class BackTopTheme {
    /** 浅色主题 */
    LIGHT,

    /** 深色主题 */
    DARK,
}
