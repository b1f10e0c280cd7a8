/*
 * Lists whether a tag group allows no selection, one selected tag or many.
 */
package com.lanrano.components.tag

/** 选择模式 */
enum class TagGroupSelectionMode {
    NONE,
    SINGLE,
    MULTIPLE,
}
