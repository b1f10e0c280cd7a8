/*
 * Integer delay presets, plus a linear per-index stagger delay.
 */
package com.lanrano.foundation.animation

/**
 * Animation Delay
 *
 * 延迟时间配置
 */
object AnimationDelay {
    const val NONE = 0
    const val TINY = 50
    const val SHORT = 100
    const val MEDIUM = 200
    const val LONG = 300

    /**
     * Delay grows linearly with index: index 3 with the default 30 gives 90, and index 0 gives 0.
     */
    fun calculateStaggerDelay(index: Int, baseDelay: Int = 30): Int {
        return index * baseDelay
    }
}
