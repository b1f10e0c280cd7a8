/*
 * Maps the public radius scale onto the shared ControlGeometry radii, so each token reads one
 * geometry value.
 */
package com.lanrano.foundation.layout

import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Public radius scale tokens.
 */
object Radius {
  val none: Dp = ControlGeometry.radiusNone
  val sm: Dp = ControlGeometry.radiusSmall
  val md: Dp = ControlGeometry.radiusMedium
  val lg: Dp = ControlGeometry.radiusDefault
  val xl: Dp = ControlGeometry.radiusOverlay
  val full: Dp = ControlGeometry.radiusFull
  /**
   * This is an alias of full, and both read radiusFull.
   */
  val circle: Dp = ControlGeometry.radiusFull
}
