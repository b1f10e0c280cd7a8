/*
 * Pairs a tab bar height with its indicator height; the only preset, medium, takes both from
 * shared control geometry.
 */
package com.lanrano.foundation.tab

import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.ui.unit.Dp

/** One tab size's geometry. */
data class TabTokens(
    val height: Dp,
    val indicatorHeight: Dp,
)

/** Tab size presets. */
object TabSizeTokens {
    val medium: TabTokens = TabTokens(ControlGeometry.tabsHeightMedium, ControlGeometry.tabsIndicatorHeight)
}
