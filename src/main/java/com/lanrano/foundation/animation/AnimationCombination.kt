package com.lanrano.foundation.animation

/**
 * Animation Combination
 *
 * 动画组合策略
 */
object AnimationCombination {
    /**
     * Values are plain strings, so matching relies on exact text; keep each distinct.
     */
    const val SEQUENTIAL = "sequential" // 串行动画
    const val PARALLEL = "parallel" // 并行动画
    const val STAGGER = "stagger" // 交错动画
}
