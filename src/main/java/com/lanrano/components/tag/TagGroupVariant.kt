/*
 * Lists the two visual styles that a tag group can use.
 */
package com.lanrano.components.tag

/** 样式变体 */
enum class TagGroupVariant {
    DEFAULT,

    SURFACE,
}
