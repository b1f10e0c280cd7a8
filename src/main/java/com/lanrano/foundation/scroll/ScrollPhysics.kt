package com.lanrano.foundation.scroll

import com.tencent.kuikly.compose.ui.Modifier

/**
 * How a list reacts to scrolling gestures.
 */
enum class ScrollPhysics {
    /** The platform's own scrolling and overscroll, which the list already has. */
    Platform;

    /** What this behaviour adds to the list's modifier. */
    fun modifier(): Modifier = Modifier
}
