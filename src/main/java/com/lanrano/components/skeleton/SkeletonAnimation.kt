package com.lanrano.components.skeleton

/**
 * The animation applied while a skeleton is shown.
 *
 * - [PULSE]: the skeleton pulses.
 * - [WAVE]: a wave sweeps across the skeleton.
 * - [NONE]: a static placeholder with no motion.
 */
public enum class SkeletonAnimation {
    /**
     * Adding an entry breaks any exhaustive when over this enum.
     */
    PULSE,
    WAVE,
    NONE,
}
