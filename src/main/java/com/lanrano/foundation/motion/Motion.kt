package com.lanrano.foundation.motion

/**
 * Durations in milliseconds; the defaults equal the deprecated MotionTokens values.
 */
public data class Motion public constructor(
    public val instant: Int = 0,
    public val fast: Int = 100,
    public val normal: Int = 150,
    public val slow: Int = 200,
    public val emphasized: Int = 250,
)

/** [duration] milliseconds scaled to [motion]'s speed; the call form of [Motion.feedbackDuration]. */
internal fun feedbackDuration(motion: Motion, duration: Int): Int = motion.feedbackDuration(duration)
