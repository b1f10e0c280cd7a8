/*
 * Presentation styles chosen in NavOptions; routes default to Push.
 */
package com.lanrano.navigation

public enum class NavPresentation {
    Push, Overlay, Modal
}
