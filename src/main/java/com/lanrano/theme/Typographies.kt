/*
 * Exposes four named Typography sets, with default and reference both pointing at the same
 * reference profile.
 */
package com.lanrano.theme

object Typographies {
    val default: Typography = TypographyProfiles.reference
    val reference: Typography = TypographyProfiles.reference
    val platform: Typography = TypographyProfiles.native
    val web: Typography = TypographyProfiles.web
}
