/*
 * Holds, as Compose state, whether an avatar image is shown and whether its load failed;
 * loading(), success() and failure() each set both flags together, so readers recompose on every
 * switch.
 */
package com.lanrano.components.avatar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 头像图片加载状态(loading / success / failure 三态)。
 */
internal class AvatarImageState(hasPainter: Boolean = false) {
    /** 图片是否应显示 */
    var shown by mutableStateOf(hasPainter)
        /**
         * Starts true only when a painter is supplied, so no loading step is needed.
         */
        private set
    /** 图片是否加载失败 */
    var failed by mutableStateOf(false)
        private set

    fun loading() { shown = false; failed = false }
    fun success() { shown = true; failed = false }
    fun failure() { shown = false; failed = true }
}
