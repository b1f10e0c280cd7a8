/*
 * Spacing steps in dp from 0 to 64, rising by 4 up to 16, then by 8 and 16.
 */
package com.lanrano.foundation.layout

import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Public spacing scale tokens.
 */
object Spacing {
  val none: Dp = 0.dp
  val xs: Dp = 4.dp
  val sm: Dp = 8.dp
  val md: Dp = 12.dp
  /**
   * TreeContent indents each tree depth by this step.
   */
  val lg: Dp = 16.dp
  val xl: Dp = 24.dp
  val xxl: Dp = 32.dp
  val huge: Dp = 48.dp
  val massive: Dp = 64.dp
}
