/*
 * Holds fixed duration constants equal to Motion's defaults, and scales a reference duration by a
 * Motion's normal speed against the default.
 */
package com.lanrano.foundation.motion

/** Legacy motion duration tokens. */
@Deprecated(
    message = "Use Theme.motion",
    replaceWith = ReplaceWith("Theme.motion"),
)
public object MotionTokens {
    public const val instant: Int = 0
    public const val fast: Int = 100
    public const val normal: Int = 150
    public const val slow: Int = 200
    public const val emphasized: Int = 250
}

internal fun Motion.feedbackDuration(reference: Int): Int {
    // For example, a normal of 300 turns a reference of 100 into 200.
    val scaled = reference.toDouble() * normal.coerceAtLeast(0) / Motions.Default.normal
    return scaled.coerceAtMost(Int.MAX_VALUE.toDouble()).toInt()
}
