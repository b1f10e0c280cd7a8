/*
 * Keeps the active anchor key in Compose state, so readers recompose when it changes; only
 * setActive and clearActive may write it.
 */
package com.lanrano.components.anchor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AnchorState(initialActiveKey: String? = null) {
    var activeKey: String? by mutableStateOf(initialActiveKey)
        private set

    fun setActive(key: String) {
        activeKey = key
    }

    fun clearActive() {
        activeKey = null
    }
}
