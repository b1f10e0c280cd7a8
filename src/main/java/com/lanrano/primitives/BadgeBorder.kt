package com.lanrano.primitives

/**
 * Corner radius of a [BadgeType.Square] badge.
 */
enum class BadgeBorder {
    Large,
    Small,
}
