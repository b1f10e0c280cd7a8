/*
 * Fills the built-in field InputColors from DefaultPalette: the background is the theme surface,
 * the placeholder its muted foreground, and the focus ring the theme ring shared with the button
 * palettes.
 */
package com.lanrano.foundation.field

import com.lanrano.theme.DefaultPalette

/** Field palettes of the built-in light and dark themes. */
object DefaultInputColors {
    val light: InputColors = InputColors(
        background = DefaultPalette.lightSurface,
        foreground = DefaultPalette.lightForeground,
        placeholder = DefaultPalette.lightMutedForeground,
        border = DefaultPalette.lightInputBorder,
        borderHover = DefaultPalette.lightInputHoverBorder,
        focusRing = DefaultPalette.lightRing,
    )

    /**
     * Same roles, taken from the dark entries.
     */
    val dark: InputColors = InputColors(
        background = DefaultPalette.darkSurface,
        foreground = DefaultPalette.darkForeground,
        placeholder = DefaultPalette.darkMutedForeground,
        border = DefaultPalette.darkInputBorder,
        borderHover = DefaultPalette.darkInputHoverBorder,
        focusRing = DefaultPalette.darkRing,
    )
}
