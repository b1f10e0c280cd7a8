/*
 * Holds the single preset of swipe cell tuning, built once, with paddings taken from the shared
 * spacing scale.
 */
package com.lanrano.foundation.swipecell

import com.lanrano.foundation.layout.Spacing
import com.tencent.kuikly.compose.ui.unit.dp

/** Default swipe cell tokens. */
object SwipeCellDefaults {
    /**
     * Dragging past half the side's width, or releasing at 1000 px/s, opens the cell; each drag
     * delta is halved.
     */
    val default: SwipeCellTokens = SwipeCellTokens(
        actionWidth = 80.dp,
        openThreshold = 0.5f,
        velocityThreshold = 1000f,
        dampingRatio = 0.5f,
        actionPaddingHorizontal = Spacing.lg,
        iconSpacing = Spacing.xs,
    )
}
