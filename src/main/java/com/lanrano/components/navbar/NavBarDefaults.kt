package com.lanrano.components.navbar

import com.lanrano.foundation.typography.IconSizes
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * NavBar 的尺寸常量。
 */
object NavBarDefaults {
    /** 固定宽度：56dp */
    val actionSlotWidth = 56.dp

    /** 导航图标尺寸 */
    val actionIconSize = IconSizes.default.xl
}
