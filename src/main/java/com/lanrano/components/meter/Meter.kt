/*
 * Draws a labeled gauge: Meter first gets the bar's fill fraction from meterFraction, hands it to
 * LinearProgress, and shows the label above the bar and the formatted, clamped value below it.
 * Semantics merge the children into one accessible node carrying the description and range.
 * Because meterFraction validates its inputs, bad bounds or non-finite values throw before any UI
 * is emitted.
 */
package com.lanrano.components.meter

import androidx.compose.runtime.Composable
import com.lanrano.components.progress.LinearProgress
import com.lanrano.components.progress.ProgressStatus
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.semantics.ProgressBarRangeInfo
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.progressBarRangeInfo
import com.tencent.kuikly.compose.ui.semantics.semantics

/**
 * A labeled [value] gauge over `[min, max]` (default `0..100`) that announces
 * its value to assistive tech (semantics live at the [Meter] root) and renders the
 * formatted value beneath the bar. Out-of-range values track the nearest end. Requires
 * `min < max`.
 */
@Composable
fun Meter(
    value: Float,
    label: String,
    modifier: Modifier = Modifier,
    min: Float = 0f,
    max: Float = 100f,
    status: ProgressStatus = ProgressStatus.PRIMARY,
    format: (Float) -> String = { it.toString() },
) {
    // Runs before the Column, so invalid input fails here; for example, value 150 on 0..100 gives
    // 1.5, which is coerced to 1.
    val fraction = meterFraction(value, min, max)
    Column(
        modifier =
            modifier.semantics(mergeDescendants = true) {
                // Uses the clamped value so the spoken text matches the bar; for example, -5 on
                // 0..100 announces 0, not -5.
                contentDescription = "$label, ${format(value.coerceIn(min, max))}"
                progressBarRangeInfo =
                    ProgressBarRangeInfo(current = value.coerceIn(min, max), range = min..max)
            },
        verticalArrangement = Arrangement.spacedBy(Spacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = Theme.typography.bodyMedium,
            color = Theme.colors.foreground,
        )
        // The built-in label is off because the value text is drawn below.
        LinearProgress(progress = fraction, status = status, showLabel = false)
        Text(
            text = format(value.coerceIn(min, max)),
            style = Theme.typography.bodySmall,
            color = Theme.colors.mutedForeground,
        )
    }
}

/**
 * The `[0f,1f]` fill fraction of [value] within `[min, max]`, coerced to the range.
 * Throws [IllegalArgumentException] for a non-finite [value]/[min]/[max] or `min >= max`.
 */
fun meterFraction(
    value: Float,
    min: Float,
    max: Float,
): Float {
    // Requiring min < max rules out a zero or negative span, and NaN or infinite values fail the
    // finiteness checks.
    require(value.isFinite() && min.isFinite() && max.isFinite() && min < max)
    // Computed in double precision to limit rounding on wide ranges.
    val raw = ((value.toDouble() - min) / (max.toDouble() - min)).toFloat()
    // For example, value 25 with min 0 and max 50 gives 0.5.
    return raw.coerceIn(0f, 1f)
}
