/*
 * Returns the native profile from TypographyProfiles as this platform's typography.
 */
package com.lanrano.theme

internal fun platformTypography(): Typography = TypographyProfiles.native
