package com.lanrano.theme

import androidx.compose.runtime.Immutable
import com.lanrano.foundation.typography.TextStyle

/**
 * The text scale, in the slot order of [TypographyProfiles]: display, headline and title (large to
 * small), body (extra large to extra small), mark and paragraph (large to extra small), caption.
 */
@Immutable
data class Typography(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyExtraLarge: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val bodyExtraSmall: TextStyle,
    val markLarge: TextStyle,
    val markMedium: TextStyle,
    val markSmall: TextStyle,
    val markExtraSmall: TextStyle,
    val paragraphLarge: TextStyle,
    val paragraphMedium: TextStyle,
    val paragraphSmall: TextStyle,
    val paragraphExtraSmall: TextStyle,
    val caption: TextStyle,
)
