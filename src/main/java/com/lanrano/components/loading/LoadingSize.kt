/*
 * Declares three loading sizes; their ordinal order runs small to large.
 */
package com.lanrano.components.loading

/**
 * 加载尺寸枚举
 */
enum class LoadingSize {
    SMALL,
    MEDIUM,
    LARGE,
}
