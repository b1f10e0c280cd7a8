/*
 * Enumerates the three loading icon styles callers can choose between.
 */
package com.lanrano.components.loading

/**
 * 加载图标类型
 */
enum class LoadingIcon {
    CIRCLE,
    ACTIVITY,
    POINT,
}
