/*
 * Draws a horizontal progress bar: a rounded muted track whose inner fill covers the clamped
 * fraction of its width in the status colour, with an optional rounded percentage label to the
 * right. The track takes whatever width the label and spacing leave.
 */
package com.lanrano.components.progress

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import kotlin.math.roundToInt

/**
 * A full-width bar on a muted track, filled to [progress] (0..1, clamped) in the [status] colour;
 * [showLabel] adds the percentage after the bar.
 */
@Composable
fun LinearProgress(
    progress: Float,
    status: ProgressStatus,
    showLabel: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = Theme.colors
    // Clamping keeps both the fill and the label in range: 1.3 draws a full bar labelled 100%, and
    // -0.2 draws an empty one labelled 0%.
    val fraction = progress.coerceIn(0f, 1f)
    val fill = when (status) {
        ProgressStatus.PRIMARY -> colors.primary
        ProgressStatus.SUCCESS -> colors.success
        ProgressStatus.WARNING -> colors.warning
        ProgressStatus.DANGER -> colors.destructive
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the track all the row width left after the label and the spacing.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(ControlGeometry.progressHeight)
                .clip(Theme.shapes.full)
                .background(colors.muted),
        ) {
            // fillMaxWidth(fraction) sizes the fill relative to the track, so a fraction of 0
            // gives a fill of zero width.
            Box(Modifier.fillMaxWidth(fraction).fillMaxHeight().clip(Theme.shapes.full).background(fill))
        }
        if (showLabel) {
            // The fraction 0.456 becomes 45.6, which roundToInt shows as 46%.
            Text("${(fraction * 100).roundToInt()}%", style = Theme.typography.bodySmall, color = colors.mutedForeground)
        }
    }
}
