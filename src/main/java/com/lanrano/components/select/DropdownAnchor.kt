/*
 * Places a select dropdown panel against its trigger and keeps an overlay's anchor in step with
 * it. dropdownPlacement turns the trigger's pixel bounds into a panel layout and a zero-height
 * anchor rect. TrackDropdownAnchor re-runs a caller-supplied placement function as conditions
 * change and reports success or loss. dropdownBottomInset gives the bottom space the panel must
 * avoid.
 */
package com.lanrano.components.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.keyboard.keyboardHeight
import com.lanrano.overlay.LocalOverlayViewportSize
import com.lanrano.overlay.OverlayController
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.unit.Density
import com.tencent.kuikly.compose.ui.unit.Dp

internal fun dropdownPlacement(
    trigger: Rect,
    rowCount: Int,
    selectedRow: Int,
    density: Density,
    viewportHeight: Int,
    safeTop: Dp,
    bottomInset: Dp,
): DropdownPlacement? = with(density) {
    // Returns null when the viewport has no height or the trigger lies wholly outside it, e.g.
    // trigger.bottom = 0 means the trigger is entirely above the top edge.
    if (viewportHeight <= 0 || trigger.bottom <= 0f || trigger.top >= viewportHeight) return@with null

    val layout = selectPanelLayout(
        rowCount,
        selectedRow,
        FieldSizeTokens.medium.height,
        trigger.top.toDp(),
        trigger.bottom.toDp(),
        viewportHeight.toDp(),
        safeTop,
        bottomInset,
        ControlGeometry.selectPanelOffset,
        ControlGeometry.selectContentPadding,
    )
    // A non-positive layout height leaves no room for the panel, so no placement is produced.
    if (layout.height <= 0f) return@with null
    // The anchor is a zero-height rect at the panel's top edge, spanning the trigger's width.
    val anchorTop = Dp(layout.top).toPx()
    DropdownPlacement(
        layout = layout,
        anchor = Rect(left = trigger.left, top = anchorTop, right = trigger.right, bottom = anchorTop),
        anchorWidth = trigger.width,
    )
}

@Composable
internal fun TrackDropdownAnchor(
    overlay: OverlayController,
    overlayId: Long?,
    trigger: Rect?,
    placementFor: (Rect) -> DropdownPlacement?,
    onPlaced: (DropdownPlacement) -> Unit,
    onLost: () -> Unit,
) {
    val environment = LocalRuntimeEnvironment.current
    val viewportSize = LocalOverlayViewportSize.current
    val keyboardHeight = keyboardHeight()
    // The effect restarts whenever any key changes, so placement is recomputed on trigger,
    // viewport, safe-area or keyboard changes.
    LaunchedEffect(overlayId, trigger, viewportSize, environment.safeArea, keyboardHeight) {
        if (overlayId == null) return@LaunchedEffect
        val currentTrigger = trigger ?: return@LaunchedEffect
        val placement = placementFor(currentTrigger)
        if (placement == null) {
            onLost()
        } else {
            onPlaced(placement)
            // onPlaced runs first, then the overlay receives both the computed anchor and the raw
            // trigger rect.
            overlay.updateAnchor(overlayId, placement.anchor, currentTrigger)
        }
    }
}

/**
 * Takes the larger inset, e.g. a 34dp safe bottom with a 300dp keyboard gives 300dp.
 */
internal fun dropdownBottomInset(
    safeBottom: Dp,
    keyboard: Dp,
): Dp = Dp(maxOf(safeBottom.value, keyboard.value))
