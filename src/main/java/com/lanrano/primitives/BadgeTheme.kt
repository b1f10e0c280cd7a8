package com.lanrano.primitives

/**
 * Badge colour theme.
 */
enum class BadgeTheme {
    Error,
    Primary,
    Success,
    Warning,
    Neutral,
}
