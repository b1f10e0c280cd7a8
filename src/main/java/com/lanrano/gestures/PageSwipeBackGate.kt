/*
 * Keeps a registry of root-space rectangles, keyed by caller token, that components have marked as
 * handling horizontal drags, so swipe-back logic can test whether a point is already taken.
 */
package com.lanrano.gestures

import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.geometry.Rect

/**
 * 页面级滑动返回门禁：登记各主体的横向拖拽区域，供滑动返回判定某点是否已被占用。
 */
class PageSwipeBackGate {
    private class DragRegion(var bounds: Rect, var active: () -> Boolean)

    /**
     * Keys are identity tokens supplied by callers, one region per token.
     */
    private val regions = mutableMapOf<Any, DragRegion>()

    /** 是否可滑动返回的谓词，默认返回 false。 */
    var canSwipeBack: () -> Boolean = { false }

    /**
     * Claiming again with a known token updates that region in place instead of adding a
     * duplicate.
     */
    internal fun claim(token: Any, bounds: Rect, active: () -> Boolean) {
        regions[token]?.also {
            it.bounds = bounds
            it.active = active
        } ?: run {
            regions[token] = DragRegion(bounds, active)
        }
    }

    internal fun release(token: Any) {
        regions.remove(token)
    }

    /** point 落在任一生效的横向拖拽区域内时返回 true。 */
    fun ownsDragAt(point: Offset): Boolean =
        regions.values.any { it.active() && it.bounds.contains(point) }
}
