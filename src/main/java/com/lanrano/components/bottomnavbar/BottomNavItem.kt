package com.lanrano.components.bottomnavbar

import com.lanrano.components.icon.IconSource

/**
 * BottomNavBar Tab 数据项。
 */
data class BottomNavItem(
    val id: String,
    val label: String,
    val icon: IconSource,
    val selectedIcon: IconSource? = null,
    val selectedFillIcon: IconSource? = null,
    val badgeCount: Int = 0,
    val showBadgeDot: Boolean = false,
    val disabled: Boolean = false,
)
