/*
 * Lays out the snackbar bar in a full-width box that is padded down from the top by topOffset dp
 * and in from the sides by the overlay padding. The bar is centred horizontally and capped at the
 * dialog width. The type chooses both the icon and the tint shared by the icon and the message,
 * while the action label uses the primary colour. Tapping the action runs onActionClick, if there
 * is one, and then onDismiss. The close button calls onDismiss directly.
 */
package com.lanrano.components.snackbar

import androidx.compose.runtime.Composable
import com.lanrano.components.closebutton.CloseButton
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.check
import com.lanrano.components.icon.info
import com.lanrano.components.icon.warning
import com.lanrano.components.icon.x
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * The snackbar bar, [topOffset] dp below the top of its fullscreen overlay: type icon, message,
 * optional action and close button. The action and the close button both end in [onDismiss]; the
 * overlay's own timeout ([duration]) removes the bar otherwise.
 */
@Composable
internal fun SnackbarOverlayContent(
    message: String,
    type: SnackbarType,
    action: String?,
    onActionClick: (() -> Unit)?,
    showCloseButton: Boolean,
    showIcon: Boolean,
    duration: Long,
    topOffset: Float,
    onDismiss: () -> Unit,
) {
    val colors = Theme.colors
    // INFO uses the popover's own foreground colour, and the other types use their soft foreground
    // colours; for example, ERROR tints with destructiveSoftForeground.
    val tint = when (type) {
        SnackbarType.INFO -> colors.popoverForeground
        SnackbarType.SUCCESS -> colors.successSoftForeground
        SnackbarType.WARNING -> colors.warningSoftForeground
        SnackbarType.ERROR -> colors.destructiveSoftForeground
    }
    // The message and the action share one medium-weight style, so they line up on the same text
    // metrics.
    val style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ControlGeometry.overlayPadding, top = topOffset.dp, end = ControlGeometry.overlayPadding),
        contentAlignment = Alignment.TopCenter,
    ) {
        // On a wide screen the bar stops at dialogMaxWidth; on a narrower one it fills the padded
        // width.
        MaterialSurface(
            material = Materials.Popover,
            shape = OverlayDefaults.panelShape,
            modifier = Modifier.widthIn(max = ControlGeometry.dialogMaxWidth),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = ControlGeometry.toastPadding, vertical = Spacing.sm),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showIcon) {
                    val icon = when (type) {
                        SnackbarType.INFO -> Icons.info
                        SnackbarType.SUCCESS -> Icons.check
                        SnackbarType.WARNING -> Icons.warning
                        SnackbarType.ERROR -> Icons.x
                    }
                    Icon(source = icon, size = IconSizes.default.lg, tint = tint)
                }
                // weight with fill = false lets a long message shrink into the space left by the
                // icon, the action and the close button, without stretching a short message.
                Text(text = message, modifier = Modifier.weight(1f, fill = false), color = tint, style = style)
                if (action != null) {
                    Text(
                        text = action,
                        modifier = Modifier.clickable {
                            // The action handler runs before onDismiss, so it is called even
                            // though the bar is removed right after.
                            onActionClick?.invoke()
                            onDismiss()
                        },
                        color = colors.primary,
                        style = style,
                    )
                }
                if (showCloseButton) CloseButton(onClick = onDismiss)
            }
        }
    }
}
