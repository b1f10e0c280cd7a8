package com.lanrano.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import com.lanrano.gestures.PageSwipeBackGate

/**
 * The navigator's runtime state that its layers read: the progress of the running transition and the
 * swipe-back gate of the front layer.
 */
internal class NavigatorState {
    /** 0 while no transition runs; rises to 1 as the moving layer leaves. */
    var transitionFraction by mutableFloatStateOf(0f)

    var activePageSwipeGate: PageSwipeBackGate? = null
        private set

    fun setActivePageSwipeGate(gate: PageSwipeBackGate) {
        activePageSwipeGate = gate
    }

    /** Clears the active gate only if [gate] still holds it. */
    fun clearActivePageSwipeGate(gate: PageSwipeBackGate) {
        if (activePageSwipeGate === gate) activePageSwipeGate = null
    }
}
