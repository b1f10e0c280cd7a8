/*
 * Three Tag sizes, declared LARGE first, so LARGE has ordinal zero.
 */
package com.lanrano.components.tag

/**
 * Tag 尺寸枚举
 */
enum class TagSize {
    LARGE,
    MEDIUM,
    SMALL
}
