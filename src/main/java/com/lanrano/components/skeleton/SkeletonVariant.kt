package com.lanrano.components.skeleton

/**
 * The shape variant of a skeleton.
 *
 * - [TEXT]: a bar sized like a line of text.
 * - [CIRCULAR]: a circular shape.
 * - [RECTANGULAR]: a rectangular block.
 */
public enum class SkeletonVariant {
    /**
     * Adding an entry breaks any exhaustive when over this enum.
     */
    TEXT,
    CIRCULAR,
    RECTANGULAR,
}
