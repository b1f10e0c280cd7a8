package com.lanrano.components.imageviewer

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** State of an [ImageViewer]: whether it is showing and which image is current. */
@Stable
class ImageViewerState(initialIndex: Int = 0) {
    var isVisible by mutableStateOf(false)
        private set
    var currentIndex by mutableStateOf(initialIndex)

    /** Opens the viewer at image [index]. */
    fun show(index: Int) {
        currentIndex = index
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
