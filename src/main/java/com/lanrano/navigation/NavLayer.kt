package com.lanrano.navigation

/**
 * A rendered layer: an entry together with its [NavLayerRole] and z-order.
 */
public data class NavLayer<R : NavRoute>(
    val entry: NavEntry<R>,
    val role: NavLayerRole,
    val zIndex: Float,
    val movingIsOverlay: Boolean,
)
