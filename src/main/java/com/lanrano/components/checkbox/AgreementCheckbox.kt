/*
 * Shows an agreement row: a small checkbox beside text with link phrases, both driven by the
 * caller's checked state. Tapping the text toggles through the same callback, and disabling dims
 * the whole row and blocks that toggle.
 */
package com.lanrano.components.checkbox

import androidx.compose.runtime.Composable
import com.lanrano.components.link.LinkedTextFlow
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Holds no state of its own, so the caller must feed the new value back into checked.
 */
@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    links: Map<String, () -> Unit>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // For example, a 40dp target and a 20dp line height give a 10dp offset. If the line is taller
    // than the target, the offset becomes 0 rather than negative.
    val textStyle = Theme.typography.bodySmall
    // Centers the first text line within the checkbox touch target.
    val firstLineOffset = ((ControlGeometry.selectionTouchTarget.value - textStyle.lineHeight.value) / 2f)
        .coerceAtLeast(0f).dp
    // Alpha on the Row dims the checkbox and text together. Top alignment lets the padding set the
    // text position.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else FeedbackDefaults.disabledOpacity),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The checkbox carries the full text as its accessibility label.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            size = CheckboxSize.SMALL,
            contentDescription = text,
        )
        // Accessibility is off here because the checkbox already reads this text. Enabled is
        // checked inside onClick because no enabled flag is passed to this call.
        LinkedTextFlow(
            text = text,
            links = links,
            modifier = Modifier.padding(top = firstLineOffset),
            style = textStyle,
            color = Theme.colors.mutedForeground,
            linkColor = Theme.colors.primarySoftForeground,
            onClick = { if (enabled) onCheckedChange(!checked) },
            accessibilityEnabled = false,
        )
    }
}
