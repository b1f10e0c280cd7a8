/*
 * Bundles a computed panel layout with its pixel anchor and width.
 */
package com.lanrano.components.select

import com.tencent.kuikly.compose.ui.geometry.Rect

data class DropdownPlacement(
    val layout: SelectPanelLayout,
    val anchor: Rect,
    val anchorWidth: Float,
)
