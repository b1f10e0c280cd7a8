/*
 * Lays out a set of actions in a full-width row that wraps onto extra lines rather than clipping.
 * The row is painted with the theme surface color and inset by the small spacing token. The
 * caller's modifier is extended with width, background and padding, and the label is attached as
 * the accessibility description before the content is composed.
 */
package com.lanrano.components.toolbar

import androidx.compose.runtime.Composable
import com.lanrano.foundation.layout.Spacing
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.FlowRow
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics

/**
 * A horizontal toolbar that holds a set of actions for the current context.
 *
 * The toolbar is a thin wrapper around [FlowRow] with
 * **surface** background and **sm** padding, which lets content wrap to
 * additional lines instead of clipping. The [label] is
 * exposed to accessibility services as the toolbar's content description.
 *
 * **Design system spec**: fillMaxWidth, surface background, sm padding;
 * sm spacing between actions.
 *
 * @param label Human-readable toolbar name used as the content description
 *   for accessibility services. Should describe the purpose of the toolbar
 *   rather than "Toolbar" (e.g. `"Text formatting"`, `"Actions"`).
 * @param modifier Optional modifier for modifiers like padding, alignment, weight,
 *   or clip.
 * @param content The toolbar items.
 *
 * @see FlowRow
 */
@Composable
fun Toolbar(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, so any padding it adds sits outside the surface color.
    // Background precedes padding, so the color also fills the inset area.
    val defaultModifier = modifier
        .fillMaxWidth()
        .background(Theme.colors.surface)
        .padding(Spacing.sm)

    // Equal small gaps apply between items on a line and between wrapped lines.
    FlowRow(
        modifier = defaultModifier.semantics {
            contentDescription = label
        },
        verticalArrangement = Arrangement.spacedBy(Spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
    ) {
        // The content lambda has no receiver, so items cannot reach row-scoped modifiers.
        content()
    }
}
