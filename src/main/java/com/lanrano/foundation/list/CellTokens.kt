package com.lanrano.foundation.list

import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Immutable list cell tokens.
 *
 * @property pressedAlpha alpha of the cell while pressed.
 * @property showDivider whether a divider follows the cell.
 */
data class CellTokens(
  val minHeight: Dp,
  val paddingHorizontal: Dp,
  val verticalPadding: Dp,
  val pressedAlpha: Float,
  val showDivider: Boolean,
)
