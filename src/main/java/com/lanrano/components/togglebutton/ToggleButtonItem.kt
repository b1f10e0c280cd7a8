package com.lanrano.components.togglebutton

import com.lanrano.components.icon.IconSource

/**
 * 切换按钮项定义。
 *
 * @param key 选项唯一标识
 * @param label 显示文案
 * @param icon 图标
 * @param enabled 是否可用
 */
data class ToggleButtonItem(
    val key: String,
    val label: String = "",
    val icon: IconSource? = null,
    val enabled: Boolean = true,
)
