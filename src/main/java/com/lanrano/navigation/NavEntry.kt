/*
 * Pairs a route with a key; options are read live from the route.
 */
package com.lanrano.navigation

import androidx.compose.runtime.Stable

@Stable
public data class NavEntry<out R : NavRoute>(
    public val route: R,
    public val key: String,
) {
    public val options: NavOptions
        get() = route.options
}
