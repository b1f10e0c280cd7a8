package com.lanrano.primitives

/**
 * Badge size.
 */
enum class BadgeSize {
    Large,
    Small,
}
