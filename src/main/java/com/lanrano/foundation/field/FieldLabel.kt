/*
 * The text around a field: the label above it, marked with a destructive "*" when required, and
 * the helper description below it.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

/** The field's label: destructive when [error], muted when not [enabled], after a "*" when [required]. */
@Composable
fun FieldLabel(text: String, required: Boolean, error: Boolean, enabled: Boolean) {
    val colors = Theme.colors
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        if (required) {
            Text(text = "*", style = Theme.typography.bodyMedium, color = colors.destructive)
        }
        Text(
            text = text,
            style = Theme.typography.bodyMedium,
            color = when {
                error -> colors.destructive
                !enabled -> colors.mutedForeground
                else -> colors.foreground
            },
        )
    }
}

/** Helper text below a field, set like [FieldErrorText] but muted. */
@Composable
fun FieldDescription(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = Spacing.xs),
        style = Theme.typography.bodySmall,
        color = Theme.colors.mutedForeground,
    )
}
