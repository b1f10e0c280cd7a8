package com.lanrano.components.toast

/** One toast shown through the global [Toast]. */
data class ToastData(val message: String, val type: ToastType, val duration: Long)
