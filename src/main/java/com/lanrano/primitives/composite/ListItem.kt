package com.lanrano.primitives.composite

import androidx.compose.runtime.Composable
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.Modifier

@Composable
public fun ListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    value: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colors = Theme.colors
    // Row is clickable only when onClick is set and no custom trailing slot is given; a trailing
    // slot turns clickable off.
    val interactive = onClick != null && trailing == null
    Cell(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick.takeIf { interactive },
        leading = leading,
        title = {
            Text(
                title,
                style = Theme.typography.bodyMedium,
                color = colors.foreground,
            )
        },
        subtitle = subtitle?.let {
            {
                // A null subtitle gives Cell no subtitle slot at all rather than an empty text.
                Text(
                    it,
                    style = Theme.typography.caption,
                    color = colors.mutedForeground,
                )
            }
        },
        // The value text is only shown when no trailing slot is given.
        trailing = trailing ?: value?.let {
            {
                Text(
                    it,
                    style = Theme.typography.bodySmall,
                    color = colors.mutedForeground,
                )
            }
        },
    )
}
