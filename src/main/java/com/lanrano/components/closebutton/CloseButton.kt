/*
 * Draws a small circular icon button inside a larger tappable box. The outer box holds the
 * enlarged hit target, the disabled look, the accessibility label and the click handler. The inner
 * box holds the fixed circle, its background and the icon. One remembered MutableInteractionSource
 * links the two: the outer clickable emits presses into it, and the inner pressScale reads them.
 */
package com.lanrano.components.closebutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.components.icon.IconSource
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.x
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.foundation.interaction.hitTarget
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics

/**
 * A round icon button, [ControlGeometry.closeButtonSize] across, centred in a touch target of at least
 * [ControlGeometry.selectionTouchTarget]. Shows [icon] (✕ by default); null colours take the muted theme colours.
 */
@Composable
fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: IconSource = Icons.x,
    contentDescription: String? = I18n.strings.common.close,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
) {
    val colors = Theme.colors
    // Remembered so clickable and pressScale keep sharing the same source across recompositions.
    val interaction = remember { MutableInteractionSource() }
    // The click passes null as its indication, so there is no default ripple; press feedback comes
    // only from the inner box's scale. A null contentDescription leaves the button without a
    // label, and the disabled flag feeds both disabledAppearance and clickable.
    Box(
        modifier = modifier
            .hitTarget()
            .disabledAppearance(!enabled)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .clickable(interaction, null, enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Only this inner circle is visibly sized; the outer box is grown by hitTarget, so taps
        // near the circle still count.
        Box(
            modifier = Modifier
                .size(ControlGeometry.closeButtonSize)
                .pressScale(interaction, enabled)
                .clip(CircleShape)
                .background(backgroundColor ?: colors.muted),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentColor falls back to mutedForeground, just as a null background falls
            // back to muted.
            Icon(icon, size = IconSizes.default.md, tint = contentColor ?: colors.mutedForeground)
        }
    }
}
