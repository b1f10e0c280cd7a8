/*
 * Where a select panel goes against its trigger: below it when the content fits there, else on the
 * side with more room, cut to that room. Values are dp counts from the top of the viewport.
 */
package com.lanrano.components.select

import com.tencent.kuikly.compose.ui.unit.Dp

data class SelectPanelLayout(
    val top: Float,
    val height: Float,
    /** The row the list starts scrolled to, so the selected row is in view. */
    val firstRow: Int,
)

/**
 * An empty list still gets one row of height, for the panel's "no data" line. A height of zero or
 * less means there is no room on either side.
 */
internal fun selectPanelLayout(
    rowCount: Int,
    selectedRow: Int,
    rowHeight: Dp,
    triggerTop: Dp,
    triggerBottom: Dp,
    viewportHeight: Dp,
    safeTop: Dp,
    bottomInset: Dp,
    gap: Dp,
    contentPadding: Dp,
): SelectPanelLayout {
    val content = rowCount.coerceAtLeast(1) * rowHeight.value + 2 * contentPadding.value
    val below = viewportHeight.value - bottomInset.value - triggerBottom.value - gap.value
    val above = triggerTop.value - gap.value - safeTop.value
    val openAbove = content > below && above > below
    val height = minOf(content, if (openAbove) above else below)
    val top = if (openAbove) triggerTop.value - gap.value - height else triggerBottom.value + gap.value
    val visibleRows = ((height - 2 * contentPadding.value) / rowHeight.value).toInt().coerceAtLeast(1)
    val firstRow = if (selectedRow < visibleRows) 0 else minOf(selectedRow, rowCount - visibleRows)
    return SelectPanelLayout(top = top, height = height, firstRow = firstRow)
}
