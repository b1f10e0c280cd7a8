/*
 * Five Tag color themes; DEFAULT is declared last, not first.
 */
package com.lanrano.components.tag

/**
 * Tag 主题枚举
 */
enum class TagTheme {
    PRIMARY,
    SUCCESS,
    WARNING,
    DANGER,
    DEFAULT
}
