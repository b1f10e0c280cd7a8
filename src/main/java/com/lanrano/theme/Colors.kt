package com.lanrano.theme

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * The color roles of a theme; [Themes] holds the light and dark sets.
 */
@Immutable
data class Colors(
    val background: Color,
    val foreground: Color,
    val popover: Color,
    val popoverForeground: Color,
    val tooltip: Color,
    val tooltipForeground: Color,
    val dialog: Color,
    val dialogForeground: Color,
    val muted: Color,
    val mutedForeground: Color,
    val primary: Color,
    val primaryForeground: Color,
    val button: Color,
    val buttonForeground: Color,
    val card: Color,
    val cardForeground: Color,
    val destructive: Color,
    val destructiveForeground: Color,
    val success: Color,
    val successForeground: Color,
    val warning: Color,
    val warningForeground: Color,
    val accent: Color,
    val accentForeground: Color,
    val border: Color,
    val input: Color,
    val ring: Color,
    val separator: Color,
    val segment: Color,
    val surface: Color,
    val secondary: Color,
    val secondaryForeground: Color,
    val primarySoft: Color,
    val primarySoftForeground: Color,
    val successSoft: Color,
    val successSoftForeground: Color,
    val warningSoft: Color,
    val warningSoftForeground: Color,
    val destructiveSoft: Color,
    val destructiveSoftForeground: Color,
)
