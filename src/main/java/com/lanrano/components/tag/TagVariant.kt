/*
 * Three Tag variant choices; DARK is declared first with ordinal zero.
 */
package com.lanrano.components.tag

/**
 * Tag 变体枚举
 */
enum class TagVariant {
    DARK,
    LIGHT,
    OUTLINE
}
