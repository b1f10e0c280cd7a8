/*
 * Renders the clickable row for one option at a given cascader level inside a lazy list, looking
 * the option up by index. The row compares the option with the selected path at its level to
 * decide the highlight. On click, it passes onSelect a new path that keeps the earlier levels and
 * drops anything deeper. Options with children get a trailing caret, while the option that ends
 * the selected path gets primary text and a check.
 */
package com.lanrano.components.cascader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Shapes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.text.style.TextOverflow

private class CascaderOptionItem(
    private val items: List<CascaderOption>,
    private val selectedPath: List<String>,
    private val levelIndex: Int,
    private val shapes: Shapes,
    private val colors: Colors,
    private val onSelect: (List<String>) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val option = items[index]
        // getOrNull means a path shorter than this level selects nothing here; for example, path
        // [a] selects nothing at level 1.
        val isSelected = selectedPath.getOrNull(levelIndex) == option.value
        // All four checks must hold; for example, path [a, b] at levelIndex 1 marks a childless
        // option b, but not b at level 0.
        val isLeafSelected =
            option.children.isEmpty() &&
                selectedPath.isNotEmpty() &&
                selectedPath.last() == option.value &&
                selectedPath.size == levelIndex + 1
        // Disabled options still render but cannot be clicked, and the muted background marks any
        // option on the path, leaf or branch.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = FieldSizeTokens.medium.height)
                    .clip(shapes.sm)
                    .background(
                        if (isSelected) colors.muted else Color.Transparent,
                    ).clickable(
                        enabled = !option.disabled,
                        onClick = remember(
                            selectedPath,
                            levelIndex,
                            option,
                            onSelect,
                        ) {
                            // Keep the path up to this level and append the chosen option
                            {
                                // With path [a, b, c], levelIndex 1 and value x, this sends [a,
                                // x], which clears the old descendants of b.
                                onSelect(
                                    selectedPath
                                        .take(levelIndex)
                                        .plus(
                                            option.value,
                                        ),
                                )
                            }
                        },
                    ).padding(horizontal = Spacing.md, vertical = Spacing.sm),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                option.label,
                modifier = Modifier.weight(1f),
                style = Theme.typography.bodyMedium,
                color =
                    when {
                        // Disabled is checked first, so a disabled option on the path still shows
                        // muted text.
                        option.disabled -> colors.mutedForeground
                        isLeafSelected -> colors.primary
                        else -> colors.foreground
                    },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            when {
                // Checked before leaf selection, so an option with children never shows the check
                // icon.
                option.children.isNotEmpty() -> {
                    Icon(
                        name = "caret_right",
                        size = FieldDefaults.trailingIconSize,
                        tint =
                            if (isSelected) {
                                colors.foreground
                            } else {
                                colors.mutedForeground
                            },
                    )
                }

                // Unselected leaves match neither branch and get no trailing icon.
                isLeafSelected -> {
                    Icon(
                        name = "check",
                        size = FieldDefaults.trailingIconSize,
                        tint = colors.primary,
                    )
                }
            }
        }
    }
}
