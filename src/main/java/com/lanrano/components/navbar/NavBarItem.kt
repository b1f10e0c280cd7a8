package com.lanrano.components.navbar

import com.lanrano.components.icon.IconSource
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * 导航栏右侧按钮项
 *
 * @param icon 图标
 * @param iconColor 图标颜色
 * @param onClick 点击回调
 * @param contentDescription 无障碍描述
 */
data class NavBarItem(
    val icon: IconSource,
    val iconColor: Color? = null,
    val onClick: (() -> Unit)? = null,
    val contentDescription: String? = null,
)
