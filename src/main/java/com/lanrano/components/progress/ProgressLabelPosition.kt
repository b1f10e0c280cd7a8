package com.lanrano.components.progress

/**
 * Progress label position.
 */
public enum class ProgressLabelPosition {
    /** Draw the label inside the bar. */
    INSIDE,

    /** Draw the label to the right of the bar. */
    RIGHT,
}
