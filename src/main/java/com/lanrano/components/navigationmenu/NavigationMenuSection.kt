package com.lanrano.components.navigationmenu

/**
 * 导航菜单分组数据
 *
 * @param id 分组唯一标识
 * @param label 分组标签
 * @param items 分组内的菜单项列表
 * @param disabled 分组是否整体禁用
 */
data class NavigationMenuSection(
    val id: String,
    val label: String,
    val items: List<NavigationMenuItem>,
    val disabled: Boolean = false,
)
