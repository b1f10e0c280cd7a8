/*
 * Holds one overlay's id, rectangles, content, dismiss callback and focus target; the rectangles
 * and exit flag sit in Compose state so readers recompose when they change.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.core.base.DeclarativeBaseView

/**
 * Each item gets its own exiting state, starting false, unless one is passed in.
 */
internal data class OverlayItem(
    val id: Long,
    val anchor: MutableState<Rect?>,
    val passThrough: MutableState<Rect?>,
    val returnFocus: DeclarativeBaseView<*, *>? = null,
    val options: OverlayOptions,
    val content: @Composable () -> Unit,
    val onDismiss: (() -> Unit)? = null,
    val exiting: MutableState<Boolean> = mutableStateOf(false),
) {
    /**
     * Reads anchor.value on every access rather than caching it, so callers see the current
     * rectangle; null when no anchor is set.
     */
    val anchorBounds: Rect? get() = anchor.value
}
