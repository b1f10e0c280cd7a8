/*
 * Declares the five button shapes, from RECTANGLE through FILLED.
 */
package com.lanrano.components.button

enum class ButtonShape { RECTANGLE, ROUND, SQUARE, CIRCLE, FILLED }
