/*
 * Groups the overlay defaults (shapes, scrim color, animation timing and spacing), taken from
 * shared theme and foundation constants.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.theme.DefaultPalette
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.Shape

object OverlayDefaults {
    /**
     * Shapes use composable getters, so each read follows the current Theme.
     */
    val panelShape: Shape
        @Composable get() = Theme.shapes.xl

    val modalShape: Shape
        @Composable get() = Theme.shapes.xl

    val sheetShape: Shape
        @Composable get() = Theme.shapes.sheet

    /**
     * This is a plain value, so the scrim color does not follow Theme.
     */
    val scrimColor: Color = DefaultPalette.lightBackdrop

    val transitionDurationMillis = FeedbackDefaults.overlayEnterDuration
    val exitDurationMillis = FeedbackDefaults.overlayExitDuration
    val anchorOffset = ControlGeometry.overlayOffset
    val screenEdgeMargin = Spacing.md
}
