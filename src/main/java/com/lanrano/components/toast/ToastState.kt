/*
 * Holds a toast's observable message, type and visibility, which can be changed only through show
 * and dismiss.
 */
package com.lanrano.components.toast

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** State for [LocalToastHost]: [show] puts a message up, [dismiss] takes it down. */
@Stable
class ToastState {
    var message by mutableStateOf("")
        private set
    var visible by mutableStateOf(false)
        private set
    var type by mutableStateOf(ToastType.INFO)
        private set

    fun show(message: String, type: ToastType = ToastType.INFO) {
        this.message = message
        this.type = type
        visible = true
    }

    /**
     * dismiss leaves the message and type in place until the next show overwrites them.
     */
    fun dismiss() {
        visible = false
    }
}
