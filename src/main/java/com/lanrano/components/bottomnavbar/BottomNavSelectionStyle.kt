/*
 * Two ways to mark the selected bottom nav item: color tint only, or a capsule background.
 */
package com.lanrano.components.bottomnavbar

enum class BottomNavSelectionStyle {
    /** 仅通过颜色区分选中态 */
    TINT,

    /** 选中态使用胶囊背景 */
    CAPSULE,
}
