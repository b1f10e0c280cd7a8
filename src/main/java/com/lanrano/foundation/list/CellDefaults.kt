/*
 * Defines default and compact list cell token presets from ControlGeometry list metrics and
 * FeedbackDefaults.
 */
package com.lanrano.foundation.list

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.motion.FeedbackDefaults

/**
 * Default and compact cell tokens.
 */
object CellDefaults {
  val default: CellTokens = CellTokens(
    minHeight = ControlGeometry.listMinHeight,
    paddingHorizontal = ControlGeometry.listPaddingInline,
    verticalPadding = ControlGeometry.listPaddingBlock,
    pressedAlpha = FeedbackDefaults.disabledOpacity,
    showDivider = true,
  )
  /**
   * Copies default and replaces only minHeight and vertical padding, so horizontal padding,
   * pressed alpha and divider stay shared.
   */
  val Compact: CellTokens = default.copy(
    minHeight = ControlGeometry.listCompactMinHeight,
    verticalPadding = ControlGeometry.listCompactPadding,
  )
}
