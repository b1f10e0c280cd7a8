package com.lanrano.components.loading

/**
 * 加载布局方向
 */
enum class LoadingLayout {
    /** 水平 */
    HORIZONTAL,
    /** 垂直 */
    VERTICAL,
}
