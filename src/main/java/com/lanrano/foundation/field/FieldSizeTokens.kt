/*
 * Three field sizes: each takes its height and horizontal padding from the matching
 * ControlGeometry size, and all share the 1dp thin border.
 */
package com.lanrano.foundation.field

import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry

/** Field size presets. */
object FieldSizeTokens {
    val large: FieldTokens = FieldTokens(ControlGeometry.controlLarge, ControlGeometry.fieldPaddingLarge, BorderWidth.thin)
    /**
     * TreeContent rows take this preset's height.
     */
    val medium: FieldTokens = FieldTokens(ControlGeometry.controlMedium, ControlGeometry.fieldPaddingMedium, BorderWidth.thin)
    val small: FieldTokens = FieldTokens(ControlGeometry.controlSmall, ControlGeometry.fieldPaddingSmall, BorderWidth.thin)
}
