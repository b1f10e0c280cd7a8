/*
 * Keeps whether a drawer is open as observable Compose state.
 */
package com.lanrano.components.drawer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** 抽屉状态。 */
class DrawerState {
    var isOpen by mutableStateOf(false)
        /**
         * Only open, close and toggle can change it.
         */
        private set

    fun open() { isOpen = true }
    fun close() { isOpen = false }
    fun toggle() { isOpen = !isOpen }
}
