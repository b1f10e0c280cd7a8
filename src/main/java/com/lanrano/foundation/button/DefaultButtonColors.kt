/*
 * Fills the two built-in neutral ButtonColors sets from DefaultPalette, one per theme. Each role
 * takes the palette entry of the same theme, and the focus ring reuses that theme's general ring
 * color.
 */
package com.lanrano.foundation.button

import com.lanrano.theme.DefaultPalette

/** Neutral button palettes of the built-in light and dark themes. */
object DefaultButtonColors {
    /**
     * Light theme set; its focus ring is the same light ring the light field palette uses.
     */
    val light: ButtonColors = ButtonColors(
        background = DefaultPalette.lightButtonBackground,
        foreground = DefaultPalette.lightButtonContent,
        border = DefaultPalette.lightButtonBorder,
        backgroundHover = DefaultPalette.lightButtonHover,
        backgroundPressed = DefaultPalette.lightButtonPressed,
        borderPressed = DefaultPalette.lightButtonPressedBorder,
        focusRing = DefaultPalette.lightRing,
    )

    /**
     * Dark counterpart, filled role for role from the dark entries.
     */
    val dark: ButtonColors = ButtonColors(
        background = DefaultPalette.darkButtonBackground,
        foreground = DefaultPalette.darkButtonContent,
        border = DefaultPalette.darkButtonBorder,
        backgroundHover = DefaultPalette.darkButtonHover,
        backgroundPressed = DefaultPalette.darkButtonPressed,
        borderPressed = DefaultPalette.darkButtonPressedBorder,
        focusRing = DefaultPalette.darkRing,
    )
}
