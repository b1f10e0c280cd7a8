/*
 * Provides the error visuals for field boxes: a border color picked from the error, enabled and
 * active flags, and a small destructive-toned message that appears below the field only when an
 * error is given.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color

/** Border color for field boxes: destructive when invalid, primary when active and enabled. */
@Composable
fun fieldBorderColor(
    error: String? = null,
    enabled: Boolean = true,
    active: Boolean = false,
): Color {
    val colors = Theme.colors

    // The first matching branch wins, so an error beats focus: error "x" with active and enabled
    // both true still gives destructive.
    return when {
        error != null -> colors.destructive
        active && enabled -> colors.primary
        else -> colors.input
    }
}

@Composable
fun FieldErrorText(error: String?) {
    // Only null hides the message; an empty string still draws an empty padded text.
    if (error == null) return
    Text(
        text = error,
        modifier = Modifier.padding(top = Spacing.xs),
        style = Theme.typography.bodySmall,
        color = Theme.colors.destructiveSoftForeground,
    )
}

/** True inside a field that shows the error itself, so the inputs within it need not repeat it. */
val localFieldErrorOwned: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
