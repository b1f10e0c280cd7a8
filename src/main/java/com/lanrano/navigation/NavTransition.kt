/*
 * Transition kinds chosen per route in NavOptions; default SlidePush.
 */
package com.lanrano.navigation

/** Built-in transitions. */
public enum class NavTransition {
    SlidePush, FadeIn, ModalSheet
}
