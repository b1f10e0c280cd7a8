package com.lanrano.components.slider

/**
 * The visual style of a slider track and thumb.
 *
 * - [NORMAL]: the regular style.
 * - [CAPSULE]: a capsule-shaped style.
 */
public enum class SliderStyle {
    /**
     * Adding an entry breaks any exhaustive when over this enum.
     */
    NORMAL,
    CAPSULE,
}
