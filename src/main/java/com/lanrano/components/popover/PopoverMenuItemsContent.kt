/*
 * Renders a popover menu as a composable function object: a column at least the menu minimum
 * width, with one clickable row per item in list order. Each row shares one interaction source
 * between its press feedback and its click handling, so the visual response tracks the same
 * presses that trigger clicks. Clicking an enabled row runs the item's action and then hides the
 * popover through the shared state. Disabled items are dimmed and ignore clicks, and danger items
 * use the destructive color.
 */
package com.lanrano.components.popover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.menuItemFeedback
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha
import com.tencent.kuikly.compose.ui.text.font.FontWeight

/**
 * Implements the composable function type, so an instance can stand in for a content lambda, with
 * items, state and colors fixed at construction.
 */
private class PopoverMenuItemsContent(
    private val items: List<PopoverMenuItem>,
    private val state: PopoverState,
    private val colors: Colors,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val itemShape = RoundedCornerShape(ControlGeometry.radiusMenuItem)
        Column(
            modifier = Modifier.widthIn(min = ControlGeometry.menuMinWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach { item ->
                val interactionSource = remember(item) { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuItemFeedback(
                            interaction = interactionSource,
                            shape = itemShape,
                            enabled = !item.disabled,
                            danger = item.danger,
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = !item.disabled,
                        ) {
                            // The item's action runs first, while the popover is still shown, and
                            // the menu closes only afterwards.
                            item.onClick()
                            state.hide() // 选中项后关闭整个菜单
                        }
                        .padding(
                            horizontal = ControlGeometry.menuItemPaddingInline,
                            vertical = ControlGeometry.menuItemPaddingBlock,
                        )
                        .alpha(if (item.disabled) FeedbackDefaults.disabledOpacity else 1f),
                    horizontalArrangement = Arrangement.spacedBy(ControlGeometry.menuItemGap),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon slot is optional: with no icon the row holds only the label, and
                    // the spacing gap applies only between children that are present.
                    item.icon?.invoke()
                    Text(
                        text = item.label,
                        style = Theme.typography.bodyMedium
                            .copy(fontWeight = FontWeight.Medium),
                        color = if (item.danger) colors.destructive else LocalPopoverTextColor.current,
                    )
                }
            }
        }
    }
}
