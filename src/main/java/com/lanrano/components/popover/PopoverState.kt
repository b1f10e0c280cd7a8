/*
 * Keeps popover visibility in Compose state, so composables that read isVisible recompose whenever
 * show, hide or toggle changes it.
 */
package com.lanrano.components.popover

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Popover 状态管理
 */
@Stable
class PopoverState {
    private val isVisibleState = mutableStateOf(false)
    
    val isVisible: Boolean get() = isVisibleState.value
    
    internal fun setVisible(visible: Boolean) {
        isVisibleState.value = visible
    }
    
    fun show() {
        setVisible(true)
    }
    
    fun hide() {
        setVisible(false)
    }
    
    fun toggle() {
        // Flips the latest value, and the state starts hidden, so the first toggle shows the
        // popover.
        setVisible(!isVisible)
    }
}
