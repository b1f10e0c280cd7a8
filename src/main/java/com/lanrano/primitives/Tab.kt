/*
 * Renders one tab as a clickable column, with an optional icon and a label on top and a selection
 * indicator strip below. The tab body is built once as a composable lambda. It is then drawn
 * directly, or wrapped in Badge when a count or a dot is requested. Sizes default to the medium
 * tab tokens and theme spacing.
 */
package com.lanrano.primitives

import androidx.compose.runtime.Composable
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.tab.TabSizeTokens
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.painter.Painter
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * The caller's modifier goes on the inner Column, not on Badge, so with a badge the modifier
 * styles the tab body inside the badge wrapper.
 */
@Composable
public fun Tab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    badgeCount: Int? = null,
    badgeDot: Boolean = false,
    height: Dp = TabSizeTokens.medium.height,
    horizontalPadding: Dp = Spacing.lg,
    indicatorHeight: Dp = TabSizeTokens.medium.indicatorHeight
) {
    val colors = Theme.colors
    // The tab body is built as a lambda so it can either be drawn directly or be handed to Badge
    // as its content slot.
    val content: @Composable () -> Unit = {
        Column(
            modifier =
                modifier
                    .height(height)
                    .background(colors.surface)
                    .clickable(onClick = onClick)
                    .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon and label share a row spaced by Spacing.xs; with a null icon, only the
            // label is drawn.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon?.let { Icon(painter = it, size = IconSizes.default.lg) }
                // The label colour is the only text cue for selection: foreground when selected,
                // mutedForeground otherwise.
                Text(
                    text = text,
                    style = Theme.typography.bodyMedium,
                    color = if (selected) colors.foreground else colors.mutedForeground
                )
            }
            Spacer(Modifier.height(Spacing.xs))
            if (selected) {
                Box(
                    modifier =
                        Modifier
                            .height(indicatorHeight)
                            .fillMaxWidth()
                            .background(colors.foreground)
                )
            } else {
                // An empty Spacer of the same indicatorHeight keeps unselected tabs as tall as
                // selected ones, so the label does not jump when selection changes.
                Spacer(Modifier.height(indicatorHeight))
            }
        }
    }

    // A count of 0 is still non-null, so badgeCount = 0 with badgeDot = false still goes through
    // Badge as a Message badge.
    if (badgeCount != null || badgeDot) {
        // If both are set, badgeDot wins the type (RedPoint), but badgeCount is still passed as
        // count.
        Badge(
            type = if (badgeDot) BadgeType.RedPoint else BadgeType.Message,
            count = badgeCount,
            alignment = Alignment.TopEnd,
            content = content
        )
    } else {
        // Without any badge, the body is drawn as is, with no wrapper.
        content()
    }
}
