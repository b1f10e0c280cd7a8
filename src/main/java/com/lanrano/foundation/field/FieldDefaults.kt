/*
 * Shared size and shape defaults for field controls; the sizes are fixed values, while the shapes
 * are read from the current theme when composed.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.unit.Dp

object FieldDefaults {
    val trailingIconSize: Dp = IconSizes.default.md

    /**
     * These getters read Theme on every access, so they must be called from a composable and
     * follow theme changes.
     */
    val shape: Shape @Composable get() = Theme.shapes.lg
    val compactShape: Shape @Composable get() = Theme.shapes.md
    val largeShape: Shape @Composable get() = Theme.shapes.controlLarge

    val labelGap: Dp = ControlGeometry.fieldLabelGap
}
