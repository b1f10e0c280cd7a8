package com.lanrano.components.textarea

/**
 * Textarea 布局枚举
 */
enum class TextareaLayout {
    /**
     * A when over this enum with no else branch must handle both values.
     */
    HORIZONTAL,  // 水平布局
    VERTICAL     // 垂直布局
}
