package com.lanrano.components.tour

/**
 * A single step shown during a product tour.
 *
 * @param title Headline describing what this step highlights.
 * @param description Longer body text explaining the target element or
 *   the action the user should try next.
 */
data class TourStep(val title: String, val description: String)
