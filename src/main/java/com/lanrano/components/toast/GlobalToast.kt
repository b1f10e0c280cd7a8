package com.lanrano.components.toast

import androidx.compose.runtime.mutableStateOf

/**
 * The global toast. [show] replaces the current toast; the ToastHost that OverlayRoot mounts puts it on the
 * overlay and clears [current] after its duration.
 */
object Toast {
    /** Bumped by every [show], so the same data shown twice still shows again. */
    internal val version = mutableStateOf(0)
    internal val current = mutableStateOf<ToastData?>(null)

    fun show(message: String, type: ToastType = ToastType.INFO, duration: Long = 2000L) {
        current.value = ToastData(message, type, duration)
        version.value++
    }
}
