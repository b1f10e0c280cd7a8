package com.lanrano.navigation

import androidx.compose.runtime.Stable

/**
 * Per-route options.
 * [onPopRequest] decides how a pop request for a given [PopReason] is handled.
 */
@Stable
public data class NavOptions(
    val swipeBackEnabled: Boolean = true,
    val transition: NavTransition = NavTransition.SlidePush,
    val presentation: NavPresentation = NavPresentation.Push,
    val onPopRequest: ((PopReason) -> PopDecision)? = null,
) {
    public companion object {
        /**
         * Shared instance that NavRoute.options returns for routes not overriding it; defaults
         * allow swipe-back.
         */
        public val default: NavOptions = NavOptions()
    }
}
