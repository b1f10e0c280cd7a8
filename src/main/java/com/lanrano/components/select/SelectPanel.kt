/*
 * Renders a scrollable popover list of select options, sized to its anchor's width and to a height
 * supplied by the caller's layout. SelectPanel turns the options into rows with selectRows, shows
 * a muted "no data" line when there are no rows, and otherwise renders rows lazily: heading rows
 * as muted text, option rows through SelectPanelRow. The panel keeps no selection of its own; each
 * row asks isSelected for its state and sends clicks back through onOptionClick. SelectPanelRow
 * feeds hover and press into one interaction source to tint its background, and exposes radio or
 * checkbox semantics depending on multiple.
 */
package com.lanrano.components.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.Check
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.overlay.LocalOverlayViewportSize
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.hoverable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsHoveredAsState
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.lazy.LazyColumn
import com.tencent.kuikly.compose.foundation.lazy.rememberLazyListState
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.lerp
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.dp
import com.tencent.kuikly.compose.ui.platform.LocalDensity

/**
 * anchorWidth is in pixels and goes through toDp, while layout.height is already a dp count;
 * layout.firstRow only sets where the list starts scrolled.
 */
@Composable
fun <T> SelectPanel(
    options: List<SelectOption<T>>,
    isSelected: (SelectOption<T>) -> Boolean,
    anchorWidth: Float,
    layout: SelectPanelLayout,
    enabled: Boolean,
    multiple: Boolean = false,
    onOptionClick: (SelectOption<T>) -> Unit,
) {
    val colors = Theme.colors
    val shape = Theme.shapes.xl
    val density = LocalDensity.current
    // Keyed on options alone, so a change in selection recomposes rows without rebuilding the row
    // list.
    val rows = remember(options) { selectRows(options) }
    // The initial index is read only when the list state is first created, so a later change to
    // layout.firstRow does not scroll a panel that is already shown.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = layout.firstRow)
    val viewportWidthPx = LocalOverlayViewportSize.current.width
    // Panel follows the anchor width but never exceeds the viewport minus a margin.
    val width = with(density) {
        anchorWidth.toDp()
            .coerceAtMost(viewportWidthPx.toDp() - Spacing.lg)
    }
    // Headings use the same height as option rows, so every row in the list has one uniform
    // height.
    val rowHeight = FieldSizeTokens.medium.height

    MaterialSurface(
        material = Materials.Popover,
        modifier = Modifier
            .width(width)
            .height(layout.height.dp),
        shape = shape,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(ControlGeometry.selectContentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The check is on rows, not on options.
            if (rows.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = ControlGeometry.selectItemPadding, vertical = 0.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = I18n.strings.common.noData,
                        style = Theme.typography.bodyMedium,
                        color = colors.mutedForeground,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    items(
                        count = rows.size,
                    ) { index ->
                        val row = rows[index]
                        // Binding option in the when subject smart-casts it to non-null in the
                        // else branch.
                        when (val option = row.option) {
                            // Rows without an option are group headings.
                            null -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(rowHeight)
                                        .padding(horizontal = ControlGeometry.selectItemPadding, vertical = 0.dp),
                                    contentAlignment = Alignment.CenterStart,
                                ) {
                                    Text(
                                        text = row.heading ?: "",
                                        style = Theme.typography.bodySmall.copy(
                                            fontWeight = FontWeight.Medium,
                                        ),
                                        color = colors.mutedForeground,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                            else -> {
                                val selected = isSelected(option)
                                // The panel-wide enabled flag overrides every option, so a
                                // disabled panel disables all rows even if no option is disabled.
                                val itemEnabled = enabled && !option.disabled
                                // The lambda is remembered per callback and option, so the row
                                // gets the same instance across recompositions until either
                                // changes.
                                val itemOnClick = remember(onOptionClick, option) {
                                    { onOptionClick(option) }
                                }
                                SelectPanelRow(
                                    option = option,
                                    selected = selected,
                                    enabled = itemEnabled,
                                    multiple = multiple,
                                    onClick = itemOnClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
/*渲染 SelectPanel 的单行选项内容。*/
private fun <T> SelectPanelRow(
    option: SelectOption<T>,
    selected: Boolean,
    enabled: Boolean,
    multiple: Boolean,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // Modifier order matters: background comes before padding, so the hover tint covers the full
    // row width including its horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(FieldSizeTokens.medium.height)
            .background(
                if (enabled && (hovered || pressed)) {
                    colors.muted
                } else {
                    // A fully transparent copy of the popover colour keeps the background modifier
                    // in place, so the surface shows through.
                    colors.popover.copy(alpha = 0f)
                }
            )
            .hoverable(interactionSource, enabled = enabled)
            .choiceSemantics(
                label = option.label,
                selected = selected,
                role = if (multiple) Role.Checkbox else Role.RadioButton,
                onClick = if (enabled) onClick else null,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = ControlGeometry.selectItemPadding, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
    ) {
        Text(
            text = option.label,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = if (enabled) colors.popoverForeground else colors.mutedForeground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The indicator slot is always reserved at a fixed size, so labels line up whether or not
        // a row shows the check.
        Box(
            modifier = Modifier.size(ControlGeometry.selectIndicatorSlot),
            contentAlignment = Alignment.Center,
        ) {
            if (selected) {
                Icon(
                    source = Icons.Check,
                    size = IconSizes.default.md,
                    tint = if (enabled) {
                        // Blends primary toward foreground by selectForegroundMix: a mix of 0
                        // gives pure primary and 1 gives pure foreground.
                        lerp(colors.primary, colors.foreground, FeedbackDefaults.selectForegroundMix)
                    } else {
                        colors.mutedForeground
                    },
                )
            }
        }
    }
}
