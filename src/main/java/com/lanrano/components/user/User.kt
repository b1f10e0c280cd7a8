/*
 * Renders a user row with an avatar beside a name and an optional description. The row is built
 * once as a lambda and placed in one of two wrappers: a pressable container when a click handler
 * is given, or a plain full-width box otherwise.
 */
package com.lanrano.components.user

import androidx.compose.runtime.Composable
import com.lanrano.components.avatar.Avatar
import com.lanrano.foundation.interaction.PressableFeedback
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

/** User list item: avatar + primary/secondary text, optional click target. */
@Composable
fun User(
    name: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    avatarUrl: String? = null,
    fallback: String? = name.take(2),
    onClick: (() -> Unit)? = null,
) {
    val content: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // fallback defaults to the first two characters of name, so "Alice" gives "Al"; a
            // caller who passes null replaces that default.
            Avatar(fallback = fallback, avatarUrl = avatarUrl, name = name)
            // weight(1f) gives the text column all the width left after the avatar and spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(name, style = Theme.typography.markMedium, color = Theme.colors.foreground)
                // A null description leaves out the second line, so the name alone sits centered
                // against the avatar.
                if (description != null) {
                    Text(
                        description,
                        style = Theme.typography.bodySmall,
                        color = Theme.colors.mutedForeground,
                    )
                }
            }
        }
    }
    // Both branches apply the caller's modifier plus fillMaxWidth, so the width is the same either
    // way; only the press feedback and the md shape differ.
    if (onClick != null) {
        PressableFeedback(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = Theme.shapes.md,
            content = { content() },
        )
    } else {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) { content() }
    }
}
