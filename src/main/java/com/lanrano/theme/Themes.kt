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
            background = DefaultPalette.lightBackground,
            foreground = DefaultPalette.lightForeground,
            popover = DefaultPalette.lightSurface,
            popoverForeground = DefaultPalette.lightSurfaceForeground,
            tooltip = DefaultPalette.lightSurface,
            tooltipForeground = DefaultPalette.lightForeground,
            dialog = DefaultPalette.lightOverlay,
            dialogForeground = DefaultPalette.lightForeground,
            muted = DefaultPalette.lightMuted,
            mutedForeground = DefaultPalette.lightMutedForeground,
            primary = DefaultPalette.lightPrimary,
            primaryForeground = DefaultPalette.lightPrimaryForeground,
            button = DefaultPalette.lightButtonBackground,
            buttonForeground = DefaultPalette.lightButtonContent,
            card = DefaultPalette.lightSurface,
            cardForeground = DefaultPalette.lightSurfaceForeground,
            destructive = DefaultPalette.lightDestructive,
            destructiveForeground = DefaultPalette.lightDestructiveForeground,
            success = DefaultPalette.lightSuccess,
            successForeground = DefaultPalette.lightSuccessForeground,
            warning = DefaultPalette.lightWarning,
            warningForeground = DefaultPalette.lightWarningForeground,
            accent = Color(0xFF2563EB),
            accentForeground = Color(0xFFFFFFFF),
            border = DefaultPalette.lightBorder,
            input = DefaultPalette.lightInputBorder,
            ring = DefaultPalette.lightRing,
            separator = DefaultPalette.lightSeparator,
            segment = DefaultPalette.lightSegment,
            surface = DefaultPalette.lightSurface,
            secondary = DefaultPalette.lightMuted,
            secondaryForeground = DefaultPalette.lightForeground,
            primarySoft = DefaultPalette.lightAccentSoft,
            primarySoftForeground = DefaultPalette.lightAccentSoftForeground,
            successSoft = DefaultPalette.lightSuccessSoft,
            successSoftForeground = DefaultPalette.lightSuccessSoftForeground,
            warningSoft = DefaultPalette.lightWarningSoft,
            warningSoftForeground = DefaultPalette.lightWarningSoftForeground,
            destructiveSoft = DefaultPalette.lightDangerSoft,
            destructiveSoftForeground = DefaultPalette.lightDangerSoftForeground,
        ),
        buttonColors = DefaultButtonColors.light,
        inputColors = DefaultInputColors.light,
    )

    /** Dark defaults (see [DefaultPalette]). */
    val dark: ThemeSpec = ThemeSpec(
        colors = Colors(
            background = DefaultPalette.darkBackground,
            foreground = DefaultPalette.darkForeground,
            popover = DefaultPalette.darkSurface,
            popoverForeground = DefaultPalette.darkSurfaceForeground,
            tooltip = DefaultPalette.darkSurface,
            tooltipForeground = DefaultPalette.darkForeground,
            dialog = DefaultPalette.darkOverlay,
            dialogForeground = DefaultPalette.darkForeground,
            muted = DefaultPalette.darkMuted,
            mutedForeground = DefaultPalette.darkMutedForeground,
            primary = DefaultPalette.darkPrimary,
            primaryForeground = DefaultPalette.darkPrimaryForeground,
            button = DefaultPalette.darkButtonBackground,
            buttonForeground = DefaultPalette.darkButtonContent,
            card = DefaultPalette.darkSurface,
            cardForeground = DefaultPalette.darkSurfaceForeground,
            destructive = DefaultPalette.darkDestructive,
            destructiveForeground = DefaultPalette.darkDestructiveForeground,
            success = DefaultPalette.darkSuccess,
            successForeground = DefaultPalette.darkSuccessForeground,
            warning = DefaultPalette.darkWarning,
            warningForeground = DefaultPalette.darkWarningForeground,
            accent = Color(0xFF60A5FA),
            accentForeground = Color(0xFF0A0A0A),
            border = DefaultPalette.darkBorder,
            input = DefaultPalette.darkInputBorder,
            ring = DefaultPalette.darkRing,
            separator = DefaultPalette.darkSeparator,
            segment = DefaultPalette.darkSegment,
            surface = DefaultPalette.darkSurface,
            secondary = DefaultPalette.darkMuted,
            secondaryForeground = DefaultPalette.darkForeground,
            primarySoft = DefaultPalette.darkAccentSoft,
            primarySoftForeground = DefaultPalette.darkAccentSoftForeground,
            successSoft = DefaultPalette.darkSuccessSoft,
            successSoftForeground = DefaultPalette.darkSuccessSoftForeground,
            warningSoft = DefaultPalette.darkWarningSoft,
            warningSoftForeground = DefaultPalette.darkWarningSoftForeground,
            destructiveSoft = DefaultPalette.darkDangerSoft,
            destructiveSoftForeground = DefaultPalette.darkDangerSoftForeground,
        ),
        buttonColors = DefaultButtonColors.dark,
        inputColors = DefaultInputColors.dark,
    )
}
