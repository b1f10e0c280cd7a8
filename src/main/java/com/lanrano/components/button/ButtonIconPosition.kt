/*
 * Declares the two icon positions, LEFT and RIGHT, for buttons.
 */
package com.lanrano.components.button

enum class ButtonIconPosition { LEFT, RIGHT }
