/*
 * Gives small controls a larger pointer area in three ways: a layout modifier that measures
 * content oversized but reports the visual size, a plain minimum-size modifier, and a Layout whose
 * measure policy grows its box to a minimum and centers children.
 */
package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.foundation.layout.sizeIn
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.layout.Layout
import com.tencent.kuikly.compose.ui.layout.MeasurePolicy
import com.tencent.kuikly.compose.ui.layout.layout
import com.tencent.kuikly.compose.ui.unit.Constraints
import com.tencent.kuikly.compose.ui.unit.Dp
import kotlin.math.max

/**
 * Keeps a precise visual control inside a larger pointer region without
 * changing its visible size. The content is measured at the target size and
 * centered over the visual bounds.
 */
fun Modifier.touchTarget(
    visual: Dp,
    target: Dp = ControlGeometry.selectionTouchTarget,
): Modifier = layout { measurable, _ ->
    val side = visual.roundToPx()
    // The target never drops below the visual side; with visual 24px and target 48px, the content
    // is measured at 48x48.
    val targetSide = max(target.roundToPx(), side)
    val hit = measurable.measure(Constraints.fixed(targetSide, targetSide))
    layout(side, side) {
        // The offset is negative when the target exceeds the visual size: (24 - 48) / 2 = -12, so
        // the content overhangs 12px on every side.
        hit.place((side - targetSide) / 2, (side - targetSide) / 2)
    }
}

/**
 * Enforces a minimum width and height of [min].
 */
fun Modifier.hitTarget(min: Dp = ControlGeometry.selectionTouchTarget): Modifier =
    sizeIn(minWidth = min, minHeight = min)

/**
 * Lays out [content] centered in a region at least [min] on each side, kept
 * within the incoming constraints. Children may shrink vertically unless the
 * height is fixed.
 */
@Composable
fun HitRegion(
    modifier: Modifier,
    min: Dp = ControlGeometry.selectionTouchTarget,
    content: @Composable () -> Unit,
) {
    // Keyed on min, so the policy is rebuilt only when the minimum changes.
    val measurePolicy = remember(min) {
        MeasurePolicy { measurables, constraints ->
            val target = min.roundToPx()
            // Dropping minHeight lets children report their natural height; width constraints pass
            // through unchanged.
            val childConstraints = if (constraints.hasFixedHeight) constraints
            else constraints.copy(minHeight = 0)
            val placeables = measurables.map { it.measure(childConstraints) }
            val childWidth = placeables.maxOfOrNull { it.width } ?: 0
            val childHeight = placeables.maxOfOrNull { it.height } ?: 0
            // With a 30px child, a 48px target and a 40px max width, the result is 40, because
            // coerceIn can undercut min.
            val width = max(childWidth, target).coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = max(childHeight, target).coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                placeables.forEach { it.place((width - it.width) / 2, (height - it.height) / 2) }
            }
        }
    }
    Layout(content, modifier, measurePolicy)
}
