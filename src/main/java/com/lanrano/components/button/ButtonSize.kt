/*
 * Declares the four button sizes, from LARGE down to EXTRA_SMALL.
 */
package com.lanrano.components.button

enum class ButtonSize { LARGE, MEDIUM, SMALL, EXTRA_SMALL }
