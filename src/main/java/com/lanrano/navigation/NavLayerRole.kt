/*
 * Role values carried by each NavLayer alongside its z-index.
 */
package com.lanrano.navigation

public enum class NavLayerRole {
    Front, Below, Moving, Parked
}
