/*
 * Lists the three size steps that a tag group can be drawn at.
 */
package com.lanrano.components.tag

/** 尺寸 */
enum class TagGroupSize {
    SMALL,
    MEDIUM,
    LARGE,
}
