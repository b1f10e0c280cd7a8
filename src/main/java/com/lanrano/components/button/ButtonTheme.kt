/*
 * Declares the six button themes, PRIMARY through LIGHT, for colouring buttons.
 */
package com.lanrano.components.button

enum class ButtonTheme { PRIMARY, DANGER, WARNING, SUCCESS, DEFAULT, LIGHT }
