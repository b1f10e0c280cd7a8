package com.lanrano.components.navigationmenu

/**
 * 导航菜单项数据
 *
 * @param id 唯一标识
 * @param title 标题
 * @param description 描述文本
 * @param disabled 是否禁用
 */
data class NavigationMenuItem(
    val id: String,
    val title: String,
    val description: String = "",
    val disabled: Boolean = false,
)
