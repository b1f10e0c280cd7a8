/*
 * Holds a single shared card token set, built from geometry and border constants.
 */
package com.lanrano.foundation.list

import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry

/** Shared card tokens. */
object CardDefaults {
    /**
     * Elevation is zero; the corner radius is the overlay radius.
     */
    val Default = CardTokens(
        cornerRadius = ControlGeometry.radiusOverlay,
        padding = ControlGeometry.cardPadding,
        borderWidth = BorderWidth.hairline,
        elevation = 0f,
    )
}
