/*
 * Holds the app's fixed theme colors as immutable properties of a singleton. There is one light
 * and one dark value per role, plus a separate light and dark group for buttons and inputs. Each
 * value is built from four float channels in the 0 to 1 range, read as red, green, blue and alpha.
 * Nothing is computed at runtime, and every reader shares the same Color instances. Many roles
 * repeat exact channel values, so changing one shade usually means changing every entry that
 * copies it.
 */
package com.lanrano.theme

import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Default palette
 */
object DefaultPalette {
    // region light
    val lightBackground: Color = Color(0.96084875f, 0.96084875f, 0.96084875f, 1.0f)
    /**
     * This near-black is repeated by lightSurfaceForeground, the light success and warning
     * foregrounds, lightButtonContent, both button hover content entries' light twin, and
     * darkSurface, so keep them in step.
     */
    val lightForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    /**
     * Same channels as darkPrimary, so the primary fill does not change between modes.
     */
    val lightPrimary: Color = Color(0.004367133f, 0.44909465f, 0.8420274f, 1.0f)
    val lightPrimaryForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    val lightSurface: Color = Color(1.0f, 1.0f, 1.0f, 1.0f)
    val lightSurfaceForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    /**
     * Repeated exactly by lightButtonHover, lightButtonBackground and lightButtonPressed.
     */
    val lightMuted: Color = Color(0.92120224f, 0.9212026f, 0.9241393f, 1.0f)
    val lightMutedForeground: Color = Color(0.40825596f, 0.4082338f, 0.4429932f, 1.0f)
    val lightOverlay: Color = Color(1.0f, 1.0f, 1.0f, 1.0f)
    val lightSegment: Color = Color(1.0f, 1.0f, 1.0f, 1.0f)
    /**
     * Repeated exactly by the three light button border entries.
     */
    val lightBorder: Color = Color(0.8687226f, 0.8687223f, 0.8803318f, 1.0f)
    val lightSeparator: Color = Color(0.66804916f, 0.6680447f, 0.679097f, 1.0f)
    val lightSeparatorSecondary: Color = Color(0.90486574f, 0.90488154f, 0.90634495f, 1.0f)
    /**
     * Black at alpha 0.2, identical to darkBackdrop, so it tints what lies beneath rather than
     * hiding it.
     */
    val lightBackdrop: Color = Color(0.0f, 0.0f, 0.0f, 0.2f)
    /**
     * Same red, green and blue as lightRing at alpha 0.15. The success and warning soft entries
     * follow the same pattern, for example lightSuccessSoft is lightSuccess with alpha dropped
     * from 1.0 to 0.15.
     */
    val lightAccentSoft: Color = Color(0.016599387f, 0.5215756f, 0.96853936f, 0.15f)
    val lightAccentSoftForeground: Color = Color(0.014915942f, 0.38289145f, 0.7244882f, 1.0f)
    val lightSuccess: Color = Color(0.089664996f, 0.7881917f, 0.39196435f, 1.0f)
    val lightSuccessForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val lightSuccessSoft: Color = Color(0.089664996f, 0.7881917f, 0.39196435f, 0.15f)
    val lightSuccessSoftForeground: Color = Color(0.009079735f, 0.45172492f, 0.21580833f, 1.0f)
    /**
     * darkWarning uses different channels, so warning and destructive are the status roles whose
     * base shade changes between modes, while success stays the same.
     */
    val lightWarning: Color = Color(0.9608627f, 0.64706033f, 0.14073747f, 1.0f)
    val lightWarningForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val lightWarningSoft: Color = Color(0.9608627f, 0.64706033f, 0.14073747f, 0.15f)
    val lightWarningSoftForeground: Color = Color(0.5343218f, 0.35198188f, 0.07133146f, 1.0f)
    val lightDestructive: Color = Color(0.9006683f, 0.059497494f, 0.14607324f, 1.0f)
    val lightDestructiveForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    /**
     * Its channels differ from lightDestructive, so unlike the success and warning pairs this is
     * not the base fill at reduced alpha.
     */
    val lightDangerSoft: Color = Color(0.9999711f, 0.21968682f, 0.2353286f, 0.15f)
    val lightDangerSoftForeground: Color = Color(0.737338f, 0.14631632f, 0.16468765f, 1.0f)
    val lightSwitchTrackOff: Color = Color(0.772549f, 0.772549f, 0.780392f, 1.0f)
    val lightSwitchThumb: Color = Color(1.0f, 1.0f, 1.0f, 1.0f)
    val lightRing: Color = Color(0.016599387f, 0.5215756f, 0.96853936f, 1.0f)
    // endregion

    // region dark
    val darkBackground: Color = Color(0.021721669f, 0.021694642f, 0.028367428f, 1.0f)
    /**
     * This near-white is reused by darkPrimaryForeground, darkSurfaceForeground,
     * darkDestructiveForeground, darkButtonContent and the light primary and destructive
     * foregrounds.
     */
    val darkForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    val darkPrimary: Color = Color(0.004367133f, 0.44909465f, 0.8420274f, 1.0f)
    val darkPrimaryForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    val darkSurface: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val darkSurfaceForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    val darkMuted: Color = Color(0.15289691f, 0.15288685f, 0.16577025f, 1.0f)
    val darkMutedForeground: Color = Color(0.6226133f, 0.6225616f, 0.6633596f, 1.0f)
    /**
     * darkOverlay and darkSegment are distinct grays, whereas in the light set both are plain
     * opaque white like lightSurface.
     */
    val darkOverlay: Color = Color(0.12378305f, 0.12379978f, 0.13608745f, 1.0f)
    val darkSegment: Color = Color(0.27453032f, 0.27453274f, 0.29806587f, 1.0f)
    val darkBorder: Color = Color(0.15862949f, 0.15862183f, 0.1715764f, 1.0f)
    val darkSeparator: Color = Color(0.27922106f, 0.27924952f, 0.29343128f, 1.0f)
    val darkSeparatorSecondary: Color = Color(0.17282432f, 0.1728697f, 0.18446666f, 1.0f)
    val darkBackdrop: Color = Color(0.0f, 0.0f, 0.0f, 0.2f)
    val darkAccentSoft: Color = Color(0.016599387f, 0.5215756f, 0.96853936f, 0.15f)
    val darkAccentSoftForeground: Color = Color(0.43273503f, 0.6906639f, 0.9994358f, 1.0f)
    val darkSuccess: Color = Color(0.089664996f, 0.7881917f, 0.39196435f, 1.0f)
    /**
     * Success and warning foregrounds remain the light-mode near-black in dark mode rather than
     * switching to near-white.
     */
    val darkSuccessForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val darkSuccessSoft: Color = Color(0.089664996f, 0.7881917f, 0.39196435f, 0.15f)
    val darkSuccessSoftForeground: Color = Color(0.47936374f, 0.8538326f, 0.57670915f, 1.0f)
    val darkWarning: Color = Color(0.96853137f, 0.7176035f, 0.31383434f, 1.0f)
    val darkWarningForeground: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val darkWarningSoft: Color = Color(0.96853137f, 0.7176035f, 0.31383434f, 0.15f)
    val darkWarningSoftForeground: Color = Color(0.979828f, 0.81597203f, 0.578957f, 1.0f)
    val darkDestructive: Color = Color(0.8391063f, 0.21040669f, 0.22688027f, 1.0f)
    val darkDestructiveForeground: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    /**
     * Like its light twin, this soft fill uses channels different from darkDestructive, with alpha
     * 0.15.
     */
    val darkDangerSoft: Color = Color(0.85887426f, 0.23142925f, 0.24316409f, 0.15f)
    val darkDangerSoftForeground: Color = Color(0.99821514f, 0.5017611f, 0.475564f, 1.0f)
    val darkSwitchTrackOff: Color = Color(0.352941f, 0.352941f, 0.368627f, 1.0f)
    val darkSwitchThumb: Color = Color(1.0f, 1.0f, 1.0f, 1.0f)
    val darkRing: Color = Color(0.016599387f, 0.5215756f, 0.96853936f, 1.0f)
    // endregion

    // region light buttons and inputs
    val lightButtonContent: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val lightButtonHover: Color = Color(0.92120224f, 0.9212026f, 0.9241393f, 1.0f)
    val lightButtonHoverBorder: Color = Color(0.8687226f, 0.8687223f, 0.8803318f, 1.0f)
    val lightButtonHoverContent: Color = Color(0.09408355f, 0.09408135f, 0.10592478f, 1.0f)
    val lightButtonBackground: Color = Color(0.92120224f, 0.9212026f, 0.9241393f, 1.0f)
    val lightButtonBorder: Color = Color(0.8687226f, 0.8687223f, 0.8803318f, 1.0f)
    val lightButtonPressed: Color = Color(0.92120224f, 0.9212026f, 0.9241393f, 1.0f)
    val lightButtonPressedBorder: Color = Color(0.8687226f, 0.8687223f, 0.8803318f, 1.0f)
    /**
     * Alpha 0 makes the input border and its hover border fully transparent in both modes, so
     * drawing them leaves no visible outline.
     */
    val lightInputBorder: Color = Color(0.0f, 0.0f, 0.0f, 0.0f)
    val lightInputHoverBorder: Color = Color(0.0f, 0.0f, 0.0f, 0.0f)
    /**
     * The press highlight is inverted between modes: dark gray here, light gray in
     * darkPressHighlight.
     */
    val lightPressHighlight: Color = Color(0.24705882f, 0.24705882f, 0.27450982f, 1.0f)
    val lightSelectionOutline: Color = Color(0.556863f, 0.556863f, 0.576471f, 1.0f)
    // endregion

    // region dark buttons and inputs
    val darkButtonContent: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    /**
     * Hover, background and pressed all equal darkMuted, and the three button borders equal
     * darkBorder, so these states share one fill and one border.
     */
    val darkButtonHover: Color = Color(0.15289691f, 0.15288685f, 0.16577025f, 1.0f)
    val darkButtonHoverBorder: Color = Color(0.15862949f, 0.15862183f, 0.1715764f, 1.0f)
    val darkButtonHoverContent: Color = Color(0.9882762f, 0.9882762f, 0.9882762f, 1.0f)
    val darkButtonBackground: Color = Color(0.15289691f, 0.15288685f, 0.16577025f, 1.0f)
    val darkButtonBorder: Color = Color(0.15862949f, 0.15862183f, 0.1715764f, 1.0f)
    val darkButtonPressed: Color = Color(0.15289691f, 0.15288685f, 0.16577025f, 1.0f)
    val darkButtonPressedBorder: Color = Color(0.15862949f, 0.15862183f, 0.1715764f, 1.0f)
    val darkInputBorder: Color = Color(0.0f, 0.0f, 0.0f, 0.0f)
    val darkInputHoverBorder: Color = Color(0.0f, 0.0f, 0.0f, 0.0f)
    val darkPressHighlight: Color = Color(0.83137256f, 0.83137256f, 0.84705883f, 1.0f)
    /**
     * The outline gray is darker in dark mode than in light mode, matching the inversion used for
     * the press highlight.
     */
    val darkSelectionOutline: Color = Color(0.388235f, 0.388235f, 0.4f, 1.0f)
    // endregion
}
