/*
 * Builds a dialog card and the layout inside it. DialogSurface sizes a popover-material card from
 * the overlay viewport's width. DialogContent stacks an optional title, message, scrollable body
 * and action area inside that card. Actions pass from DialogContent through a layout choice (given
 * or resolved from the list) into DialogActions, which orders and arranges them, and then into
 * DialogActionButton, which turns each action's role into a button theme. DialogContent only fills
 * the width it is given, so the width cap comes from wrapping it in DialogSurface.
 */
package com.lanrano.components.dialog

import androidx.compose.runtime.Composable
import com.lanrano.components.button.Button
import com.lanrano.components.button.ButtonShape
import com.lanrano.components.button.ButtonSize
import com.lanrano.components.button.ButtonTheme
import com.lanrano.components.button.ButtonType
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.primitives.ScrollView
import com.lanrano.foundation.primitives.Text
import com.lanrano.overlay.LocalOverlayViewportSize
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.layout.wrapContentHeight
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.text.style.TextAlign
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Dialog content card sized to the overlay viewport. Compose
 * [DialogContent] inside it for title, message, body, and footer actions.
 */
@Composable
fun DialogSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val viewport = LocalOverlayViewportSize.current
    // The viewport size is in pixels, so it is converted with the current density before being
    // compared with the dp geometry values.
    val viewportWidthDp = density.run { viewport.width.toDp() }
    // Fit inside the viewport minus padding on both sides, capped at the dialog max width.
    val availableWidth = viewportWidthDp - ControlGeometry.overlayPadding * 2
    // When the viewport is narrower than twice the padding, availableWidth is zero or negative and
    // the card falls back to dialogMaxWidth rather than collapsing. For example, a 360dp viewport
    // with 20dp padding gives 320dp, which is used if it is below dialogMaxWidth.
    val cardWidth = if (availableWidth > 0.dp && availableWidth < ControlGeometry.dialogMaxWidth) {
        availableWidth
    } else {
        ControlGeometry.dialogMaxWidth
    }

    // wrapContentHeight followed by heightIn lets the card grow with its content up to
    // dialogMaxHeight and no further.
    MaterialSurface(
        material = Materials.Popover,
        modifier = modifier
            .width(cardWidth)
            .wrapContentHeight()
            .heightIn(max = ControlGeometry.dialogMaxHeight),
        shape = OverlayDefaults.modalShape
    ) {
        content()
    }
}

/**
 * Each section is drawn only when its argument is non-null or non-empty. Spacers are added only
 * between sections that are actually present, so a dialog with just a message has no leading gap.
 */
@Composable
fun DialogContent(
    title: String? = null,
    message: String? = null,
    content: (@Composable () -> Unit)? = null,
    actions: List<DialogAction> = emptyList(),
    actionLayout: DialogActionLayout? = null
) {
    val colors = Theme.colors

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ControlGeometry.overlayPadding)
    ) {
        if (title != null) {
            Text(
                text = title,
                style = DialogDefaults.titleStyle,
                color = colors.foreground,
                textAlign = TextAlign.Start
            )
        }

        if (message != null) {
            // The text gap goes only under a title, so a message shown alone starts at the top
            // padding.
            if (title != null) Spacer(Modifier.height(ControlGeometry.dialogTextGap))
            // When the message is the only text it uses the foreground colour, acting as the
            // heading. Under a title it is muted instead.
            Text(
                text = message,
                style = Theme.typography.bodyMedium,
                color = if (title == null) colors.foreground else colors.mutedForeground,
                textAlign = TextAlign.Start
            )
        }

        if (content != null) {
            // The larger gap separates the body from any text above it and is skipped when there
            // is no title or message.
            if (title != null || message != null) Spacer(Modifier.height(Spacing.lg))
            // The body scrolls inside dialogBodyMaxHeight, so long content keeps the title and
            // actions within the card's height limit.
            ScrollView(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = ControlGeometry.dialogBodyMaxHeight)
            ) {
                content()
            }
        }

        if (actions.isNotEmpty()) {
            Spacer(Modifier.height(ControlGeometry.dialogActionsTop))
            // An explicit actionLayout always wins; the layout is resolved from the actions only
            // when the caller passes null.
            val resolvedActionLayout = actionLayout
                ?: resolveDialogActionLayout(actions)
            DialogActions(actions = actions, layout = resolvedActionLayout)
        }
    }
}

/**
 * Lays out actions in one of four arrangements. Every arrangement draws the list returned by
 * orderDialogActions rather than the caller's order.
 */
@Composable
private fun DialogActions(
    actions: List<DialogAction>,
    layout: DialogActionLayout
) {
    // The order depends on the layout, so the same actions can appear in a different sequence in a
    // row than in a column.
    val orderedActions = orderDialogActions(actions, layout)
    when (layout) {
        // Small buttons keep their natural width and are packed toward the end edge, separated by
        // dialogActionGap.
        DialogActionLayout.TRAILING -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(ControlGeometry.dialogActionGap, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                orderedActions.forEach { action ->
                    DialogActionButton(
                        action = action,
                        size = ButtonSize.SMALL,
                        modifier = Modifier,
                        block = false
                    )
                }
            }
        }
        // Each button takes an equal weighted share of the row. With two actions, each gets half
        // the width minus half the gap.
        DialogActionLayout.SPLIT -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(ControlGeometry.dialogActionGap),
                verticalAlignment = Alignment.Top
            ) {
                orderedActions.forEach { action ->
                    DialogActionButton(
                        action = action,
                        size = ButtonSize.MEDIUM,
                        modifier = Modifier.weight(1f),
                        block = true
                    )
                }
            }
        }
        // Full-width buttons are stacked vertically with dialogActionGap between them.
        DialogActionLayout.STACKED -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ControlGeometry.dialogActionGap),
                horizontalAlignment = Alignment.Start
            ) {
                orderedActions.forEach { action ->
                    DialogActionButton(
                        action = action,
                        size = ButtonSize.MEDIUM,
                        modifier = Modifier.fillMaxWidth(),
                        block = true
                    )
                }
            }
        }
        // Like STACKED, but Arrangement.Top adds no gap, so the full-width buttons sit flush
        // against each other.
        DialogActionLayout.BLOCK -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                orderedActions.forEach { action ->
                    DialogActionButton(
                        action = action,
                        size = ButtonSize.MEDIUM,
                        modifier = Modifier.fillMaxWidth(),
                        block = true
                    )
                }
            }
        }
    }
}

@Composable
private fun DialogActionButton(
    action: DialogAction,
    size: ButtonSize,
    modifier: Modifier,
    block: Boolean
) {
    // NORMAL and CANCEL share the default theme, so only PRIMARY and DESTRUCTIVE actions stand out
    // visually.
    val theme = when (action.role) {
        DialogActionRole.PRIMARY -> ButtonTheme.PRIMARY
        DialogActionRole.DESTRUCTIVE -> ButtonTheme.DANGER
        DialogActionRole.NORMAL -> ButtonTheme.DEFAULT
        DialogActionRole.CANCEL -> ButtonTheme.DEFAULT
    }
    // Every action renders as a filled, round button. A disabled action is one whose enabled flag
    // is false, and its onClick is passed through unchanged.
    Button(
        text = action.text,
        modifier = modifier,
        onClick = action.onClick,
        theme = theme,
        type = ButtonType.FILL,
        size = size,
        shape = ButtonShape.ROUND,
        disabled = !action.enabled,
        block = block
    )
}
