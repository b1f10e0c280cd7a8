package com.lanrano.foundation.swipecell

import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Swipe cell tuning.
 *
 * @property actionWidth width of one flex unit of an action.
 * @property openThreshold fraction of the revealed side's width a drag must pass to open it.
 * @property velocityThreshold release speed (px/s) that opens the cell whatever the offset.
 * @property dampingRatio factor applied to each drag delta.
 * @property actionPaddingHorizontal horizontal padding inside an action.
 * @property iconSpacing gap between an action's icon and its text.
 */
data class SwipeCellTokens(
    val actionWidth: Dp,
    val openThreshold: Float,
    val velocityThreshold: Float,
    val dampingRatio: Float,
    val actionPaddingHorizontal: Dp,
    val iconSpacing: Dp,
)
