/*
 * Why a pop was requested; passed to NavOptions.onPopRequest.
 */
package com.lanrano.navigation

public enum class PopReason {
    BackButton, EdgeSwipe, Programmatic
}
