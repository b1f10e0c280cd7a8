/*
 * Declares the three button styles: FILL, OUTLINE and TEXT.
 */
package com.lanrano.components.button

enum class ButtonType { FILL, OUTLINE, TEXT }
