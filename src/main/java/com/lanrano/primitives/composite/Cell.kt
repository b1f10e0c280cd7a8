/*
 * Builds a list row from caller-supplied slots: an optional leading element, a title with an
 * optional subtitle under it, an optional trailing element and an optional right caret. The whole
 * row sits inside a flat Surface, which receives the enabled flag, click handler and interaction
 * source. An optional inset divider follows below the Surface. Spacers are added only next to
 * slots that are present, so a missing slot leaves no gap.
 */
package com.lanrano.primitives.composite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.interaction.MutableInteractionSource
import com.lanrano.foundation.interaction.createMutableInteractionSource
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.list.CellDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Surface
import com.lanrano.foundation.primitives.SurfaceColorTokens
import com.lanrano.foundation.primitives.SurfaceTokens
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.primitives.DividerInset
import com.lanrano.primitives.HorizontalSpacer
import com.lanrano.primitives.VerticalSpacer
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * A list cell with optional leading, subtitle and trailing content, an optional arrow and a divider.
 */
@Composable
fun Cell(
    modifier: Modifier = Modifier,
    minHeight: Dp = CellDefaults.default.minHeight,
    paddingHorizontal: Dp = CellDefaults.default.paddingHorizontal,
    paddingVertical: Dp = Spacing.md,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { createMutableInteractionSource() },
    leading: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    showArrow: Boolean = false,
    showDivider: Boolean = true,
) {
    // Theme colours are read once here and reused for the Surface colours and the caret tint.
    val colors = Theme.colors

    // The outer Column stacks the Surface and the divider, so the divider stays outside the
    // Surface's area and background.
    Column {
        Surface(
            enabled = enabled,
            // height left to the content (the row keeps minHeight), no radius, no border, no padding
            tokens = SurfaceTokens(
                0.dp,
                0.dp,
                BorderWidth.none,
                PaddingValues(0.dp),
            ),
            colors = SurfaceColorTokens(
                background = colors.surface,
                disabledBackground = colors.muted,
                border = colors.surface
            ),
            interactionSource = interactionSource,
            onClick = onClick
        ) {
            // The caller's modifier goes on the inner row, not on the Surface. heightIn comes
            // before padding, so minHeight includes the vertical padding. For example, a 56dp
            // minHeight with 12dp vertical padding leaves the children at least 32dp.
            val contentModifier = modifier
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .padding(
                    horizontal = paddingHorizontal,
                    vertical = paddingVertical
                )

            Row(
                modifier = contentModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The gap after the leading slot is added only when that slot exists.
                if (leading != null) {
                    leading()
                    HorizontalSpacer(Spacing.md)
                }

                // Weight 1 gives the text column all the width the other slots leave. This pushes
                // the trailing element and the caret to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    title()
                    // The xs gap comes before the subtitle, so a title-only cell has no trailing
                    // space.
                    if (subtitle != null) {
                        VerticalSpacer(Spacing.xs)
                        subtitle()
                    }
                }

                // The trailing element and the caret each get their own sm gap, so both can appear
                // side by side.
                if (trailing != null) {
                    HorizontalSpacer(Spacing.sm)
                    trailing()
                }

                if (showArrow) {
                    HorizontalSpacer(Spacing.sm)
                    Icon(
                        name = "caret_right",
                        size = IconSizes.default.md,
                        tint = colors.foreground
                    )
                }
            }
        }

        // The divider is drawn below the Surface, so the disabled background does not cover it.
        if (showDivider) {
            DividerInset()
        }
    }
}
