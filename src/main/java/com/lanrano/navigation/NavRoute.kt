package com.lanrano.navigation

import androidx.compose.runtime.Stable

/**
 * Navigation route with a name and per-route options.
 */
@Stable
public interface NavRoute {
    public val routeName: String
    /**
     * Routes override this getter to change swipe, transition or pop handling.
     */
    public val options: NavOptions get() = NavOptions.default
}
