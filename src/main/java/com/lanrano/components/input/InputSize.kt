package com.lanrano.components.input

/** Input heights and text sizes; each picks its FieldSizeTokens entry. */
enum class InputSize { LARGE, MEDIUM, SMALL }
