package com.lanrano.components.tabs

/**
 * Tabs 外观类型枚举
 */
enum class TabsOutlineType {
    /**
     * Declaration order fixes each ordinal, so reordering changes anything keyed on ordinals.
     */
    UNDERLINE,  // 下划线
    CAPSULE,    // 胶囊
    CARD        // 卡片
}
