/*
 * Adds the step as a Long, so it cannot overflow Int, then clamps it to min..max.
 */
package com.lanrano.components.stepper

internal fun stepperValue(value: Int, delta: Long, min: Int, max: Int): Int =
    (value + delta).coerceIn(min.toLong(), max.toLong()).toInt()
