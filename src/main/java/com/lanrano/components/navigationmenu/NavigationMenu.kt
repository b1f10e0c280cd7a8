/*
 * Draws a row of section triggers and, for the one expanded section, an overlay panel that lists
 * its items. Each trigger saves its bounds in the root into a shared map whenever it is laid out.
 * A trigger click reports the section and toggles the local expanded id. When the expanded section
 * and its saved bounds both exist, an effect shows the panel anchored below that trigger. Picking
 * an item reports the section, then the item, and collapses the panel. Outside clicks, back
 * presses or disposal of the effect remove the panel.
 */
package com.lanrano.components.navigationmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.overlay.rememberOverlay
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.shadow
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.layout.LayoutCoordinates
import com.tencent.kuikly.compose.ui.layout.boundsInRoot
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * NavigationMenu tracks a single active destination and optionally reveals a
 * content panel below the top-level links.
 */
@Composable
fun NavigationMenu(
    sections: List<NavigationMenuSection>,
    selectedSectionId: String?,
    selectedItemId: String? = null,
    modifier: Modifier = Modifier,
    onSectionSelect: (String) -> Unit,
    onItemSelect: (String) -> Unit,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes
    val overlay = rememberOverlay()
    // Section id to trigger bounds in root coordinates; it is filled by onTriggerPositioned, and
    // writes to it recompose readers such as expandedBounds.
    val triggerBounds = remember { mutableStateMapOf<String, Rect>() }
    // Kept locally rather than passed in, so callers only hear about selection; null means no
    // panel.
    var expandedSectionId by remember { mutableStateOf<String?>(null) }
    // If the stored id matches no current section, this is null and no panel is shown, although
    // the id itself stays set.
    val expandedSection = sections.firstOrNull { it.id == expandedSectionId }
    // Null until that section's trigger has been laid out once, so the panel waits for the first
    // layout pass that records its bounds.
    val expandedBounds = expandedSectionId
        ?.let(triggerBounds::get)

    if (expandedSection != null && expandedBounds != null) {
        // Keyed on id and bounds: expanding another section, or the trigger moving to a new Rect,
        // disposes the old panel and shows a fresh one at the new anchor.
        DisposableEffect(expandedSection.id, expandedBounds) {
            val contentId = overlay.show(
                anchor = expandedBounds,
                options = OverlayOptions(
                    placement = OverlayPlacement.BottomLeft,
                    offsetY = Spacing.sm,
                    dismissPolicy = OverlayDismissPolicy.dropdown.copy(
                        outsideClick = true,
                        backPress = true,
                    ),
                ),
                onDismiss = {
                    expandedSectionId = null
                },
                content = {
                    Column(
                        modifier = Modifier
                            .widthIn(min = 280.dp, max = 380.dp)
                            .shadow(Theme.elevation.raised, OverlayDefaults.panelShape)
                            .clip(OverlayDefaults.panelShape)
                            .background(colors.popover)
                            .padding(Spacing.sm),
                        verticalArrangement = Arrangement.spacedBy(Spacing.xs),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        expandedSection.items.forEach { item ->
                            val selected = item.id == selectedItemId
                            // Rebuilt only when a callback or the item changes, so items keep a
                            // stable click handler across recompositions.
                            val onItemClick = remember(
                                onSectionSelect,
                                expandedSection,
                                onItemSelect,
                                item,
                            ) {
                                {
                                    // The owning section is reported before the item, so a caller
                                    // that updates both sees them in that order; the panel then
                                    // collapses.
                                    onSectionSelect(expandedSection.id)
                                    onItemSelect(item.id)
                                    expandedSectionId = null
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(shapes.md)
                                    .background(if (selected) colors.muted else colors.surface)
                                    .clickable(enabled = !item.disabled, onClick = onItemClick)
                                    .padding(horizontal = Spacing.md, vertical = Spacing.sm),
                                verticalArrangement = Arrangement.spacedBy(Spacing.xs),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = item.title,
                                    style = Theme.typography.titleSmall,
                                    color = if (item.disabled) colors.mutedForeground else colors.foreground,
                                )
                                // An empty description drops the second line, so the item shows
                                // only its title.
                                if (item.description.isNotEmpty()) {
                                    Text(
                                        text = item.description,
                                        style = Theme.typography.bodyMedium,
                                        color = colors.mutedForeground,
                                    )
                                }
                            }
                        }
                    }
                },
            )
            // Runs when the keys change, when the guard turns false, or when the menu leaves
            // composition, removing exactly the panel whose id show returned.
            onDispose { overlay.dismiss(contentId) }
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        sections.forEach { section ->
            val selected = section.id == selectedSectionId
            val expanded = section.id == expandedSectionId
            val hasItems = section.items.isNotEmpty()
            // Keyed on the section, so a new section object gets a new callback writing under its
            // own id.
            val onTriggerPositioned = remember(section) {
                { coordinates: LayoutCoordinates ->
                    triggerBounds[section.id] = coordinates.boundsInRoot()
                }
            }
            // expanded is a key because the lambda captures its value; without it, the toggle
            // would act on a stale expanded state.
            val onTriggerClick = remember(
                onSectionSelect,
                section,
                hasItems,
                expanded,
            ) {
                {
                    onSectionSelect(section.id)
                    // For example, with A having items: clicking A while collapsed sets "A";
                    // clicking A again sets null; clicking B, which has items, while A is open
                    // switches to "B"; clicking a section with no items sets null and closes any
                    // open panel.
                    expandedSectionId = when {
                        hasItems && expanded -> null
                        hasItems -> section.id
                        else -> null
                    }
                }
            }
            Box(
                modifier = Modifier
                    .onGloballyPositioned(onTriggerPositioned)
                    .clip(shapes.md)
                    .background(
                        when {
                            // An open trigger and the selected trigger share the muted background,
                            // so both appear highlighted.
                            expanded -> colors.muted
                            selected -> colors.muted
                            else -> colors.surface
                        },
                    )
                    .clickable(
                        enabled = !section.disabled,
                        onClick = onTriggerClick,
                    )
                    .padding(horizontal = Spacing.md, vertical = Spacing.sm),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = section.label,
                        style = Theme.typography.titleSmall,
                        color = if (section.disabled) colors.mutedForeground else colors.foreground,
                    )
                    // The caret appears only on sections that can open a panel and points up while
                    // that panel is open.
                    if (hasItems) {
                        val indicatorName = when (expanded) {
                            true -> "caret_up"
                            else -> "caret_down"
                        }
                        Icon(
                            name = indicatorName,
                            size = IconSizes.default.md,
                            tint = if (section.disabled) {
                                // Disabled sections dim the caret to match their dimmed label.
                                colors.mutedForeground
                            } else {
                                colors.foreground
                            },
                        )
                    }
                }
            }
        }
    }

}
