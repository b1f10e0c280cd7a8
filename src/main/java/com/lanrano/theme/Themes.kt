package com.lanrano.theme

import com.lanrano.foundation.button.ButtonColors
import com.lanrano.foundation.button.DefaultButtonColors
import com.lanrano.foundation.field.DefaultInputColors
import com.lanrano.foundation.field.InputColors
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Built-in Gear UI theme specifications (light / dark).
 */
object Themes {
    /** Light defaults (see [DefaultPalette]). */
    val light: ThemeSpec = ThemeSpec(
        colors = Colors(
            background = DefaultPalette.LightBackground,
            foreground = DefaultPalette.LightForeground,
            popover = DefaultPalette.LightSurface,
            popoverForeground = DefaultPalette.LightSurfaceForeground,
            tooltip = DefaultPalette.LightSurface,
            tooltipForeground = DefaultPalette.LightForeground,
            dialog = DefaultPalette.LightOverlay,
            dialogForeground = DefaultPalette.LightForeground,
            muted = DefaultPalette.LightMuted,
            mutedForeground = DefaultPalette.LightMutedForeground,
            primary = DefaultPalette.LightPrimary,
            primaryForeground = DefaultPalette.LightPrimaryForeground,
            button = DefaultPalette.LightButtonBackground,
            buttonForeground = DefaultPalette.LightButtonContent,
            card = DefaultPalette.LightSurface,
            cardForeground = DefaultPalette.LightSurfaceForeground,
            destructive = DefaultPalette.LightDestructive,
            destructiveForeground = DefaultPalette.LightDestructiveForeground,
            success = DefaultPalette.LightSuccess,
            successForeground = DefaultPalette.LightSuccessForeground,
            warning = DefaultPalette.LightWarning,
            warningForeground = DefaultPalette.LightWarningForeground,
            accent = Color(0xFF2563EB),
            accentForeground = Color(0xFFFFFFFF),
            border = DefaultPalette.LightBorder,
            input = DefaultPalette.LightInputBorder,
            ring = DefaultPalette.LightRing,
            separator = DefaultPalette.LightSeparator,
            segment = DefaultPalette.LightSegment,
        ),
        buttonColors = DefaultButtonColors.light,
        inputColors = DefaultInputColors.light,
    )

    /** Dark defaults (see [DefaultPalette]). */
    val dark: ThemeSpec = ThemeSpec(
        colors = Colors(
            background = DefaultPalette.DarkBackground,
            foreground = DefaultPalette.DarkForeground,
            popover = DefaultPalette.DarkSurface,
            popoverForeground = DefaultPalette.DarkSurfaceForeground,
            tooltip = DefaultPalette.DarkSurface,
            tooltipForeground = DefaultPalette.DarkForeground,
            dialog = DefaultPalette.DarkOverlay,
            dialogForeground = DefaultPalette.DarkForeground,
            muted = DefaultPalette.DarkMuted,
            mutedForeground = DefaultPalette.DarkMutedForeground,
            primary = DefaultPalette.DarkPrimary,
            primaryForeground = DefaultPalette.DarkPrimaryForeground,
            button = DefaultPalette.DarkButtonBackground,
            buttonForeground = DefaultPalette.DarkButtonContent,
            card = DefaultPalette.DarkSurface,
            cardForeground = DefaultPalette.DarkSurfaceForeground,
            destructive = DefaultPalette.DarkDestructive,
            destructiveForeground = DefaultPalette.DarkDestructiveForeground,
            success = DefaultPalette.DarkSuccess,
            successForeground = DefaultPalette.DarkSuccessForeground,
            warning = DefaultPalette.DarkWarning,
            warningForeground = DefaultPalette.DarkWarningForeground,
            accent = Color(0xFF60A5FA),
            accentForeground = Color(0xFF0A0A0A),
            border = DefaultPalette.DarkBorder,
            input = DefaultPalette.DarkInputBorder,
            ring = DefaultPalette.DarkRing,
            separator = DefaultPalette.DarkSeparator,
            segment = DefaultPalette.DarkSegment,
        ),
        buttonColors = DefaultButtonColors.dark,
        inputColors = DefaultInputColors.dark,
    )
}
