package com.lanrano.components.navbar

import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * 导航栏右侧按钮项
 *
 * @param icon 图标字符
 * @param iconColor 图标颜色
 * @param onClick 点击回调
 */
data class NavBarItem(
    val icon: String,
    val iconColor: Color? = null,
    val onClick: (() -> Unit)? = null,
)
