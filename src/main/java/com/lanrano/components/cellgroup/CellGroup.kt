/*
 * Renders a titled card of rows in which every row has its own interaction source, and the divider
 * between two rows turns into a muted full-width block while either neighbouring row is pressed.
 * Row keys come from the caller's key function or the row index. They map to interaction sources
 * kept in a remembered map across recompositions. Pressed states are collected per key before any
 * row is emitted, and each row is then emitted under its key with its divider and its source
 * supplied through the composition local. The two top-level helpers keep the divider rules as
 * plain functions of the row index.
 */
package com.lanrano.components.cellgroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.list.CellDefaults
import com.lanrano.foundation.list.LocalRowInteractionSource
import com.lanrano.foundation.material.DecoratedSurface
import com.lanrano.foundation.material.surfaceShadowStyles
import com.lanrano.foundation.motion.collectIsShownPressedAsState
import com.lanrano.foundation.primitives.Text
import com.lanrano.primitives.Divider
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp

/** Whether a hairline divider sits above row at [index]; the first row has none. */
internal fun separatorBeforeRow(index: Int): Boolean = index > 0

/**
 * Whether the divider above row [index] is covered by a row press: either the row below it
 * ([index]) or the row above it (`index - 1`) is pressed.
 */
internal fun separatorCoveredByPress(index: Int, pressed: (Int) -> Boolean): Boolean =
    pressed(index) || pressed(index - 1)

/**
 * A rounded [DecoratedSurface] card grouping a set of rows with dividers between them, an optional
 * section title above the card, and an optional trailing slot on the title row.
 * Each row is emitted by [itemContent], with the row's interaction source provided through
 * [LocalRowInteractionSource].
 *
 * - [key] stable identity for the shared row interaction source across reorders and removals. Defaults
 *   to the row index.
 */
@Composable
fun <T> CellGroup(
    items: List<T>,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleTrailing: (@Composable () -> Unit)? = null,
    separatorInset: Dp = CellDefaults.default.paddingHorizontal,
    key: ((T) -> Any)? = null,
    itemContent: @Composable (T) -> Unit,
) {
    val colors = Theme.colors
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title row is built when either a title or a trailing slot is given, so a trailing
        // slot alone still gets the padded header row.
        if (title != null || titleTrailing != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CellDefaults.default.paddingHorizontal,
                        top = Spacing.md,
                        end = CellDefaults.default.paddingHorizontal,
                        bottom = Spacing.sm,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        style = Theme.typography.bodySmall,
                        color = colors.mutedForeground,
                    )
                }
                titleTrailing?.invoke()
            }
        }
        // The card: shape and shadow come from the theme; the fill is the inner column's background.
        DecoratedSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = Theme.shapes.xl,
            shadows = surfaceShadowStyles().surface,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colors.surface),
            ) {
                // Without a key function a row's identity is its position: after removing row 0,
                // the old row 1 becomes index 0 and takes over row 0's interaction source. Two
                // items with equal keys get the same source from getOrPut.
                val keys = items.mapIndexed { index, item -> key?.invoke(item) ?: index }
                // Stable per-row interaction source, keyed by row identity; sources of removed rows are evicted.
                val sources = remember { HashMap<Any, MutableInteractionSource>() }
                // Existing keys reuse their stored source, so a row keeps its press state across
                // recompositions; only unseen keys get a new source.
                val rowSources = keys.map { sources.getOrPut(it) { MutableInteractionSource() } }
                // Runs on every composition after the lookup. If the keys go from [a, b, c] to [a,
                // c], the source for b is dropped, and a later b starts with a fresh one.
                sources.keys.retainAll(keys.toSet())
                // Pressed state of each row, read in composition so a change recomposes the dividers.
                val pressed = keys.mapIndexed { index, k ->
                    androidx.compose.runtime.key(k) {
                        // Wrapping the collection in key(k) ties the collected state to the row's
                        // identity rather than its slot. The resulting list matches items in size
                        // and order.
                        rowSources[index].collectIsShownPressedAsState().value
                    }
                }
                items.forEachIndexed { index, item ->
                    androidx.compose.runtime.key(keys[index]) {
                        // Divider between rows; the first row has none.
                        if (separatorBeforeRow(index)) {
                            // The lambda is rebuilt only when the pressed list changes in content.
                            // Any index outside the list counts as not pressed.
                            val isRowPressed: (Int) -> Boolean =
                                remember(pressed) { { i -> i in pressed.indices && pressed[i] } }
                            // With three rows and row 1 pressed, the divider above row 1 is
                            // covered because pressed(1) is true. The divider above row 2 is
                            // covered because pressed(1) is its upper neighbour. Both edges of the
                            // pressed row therefore lose their inset line.
                            if (separatorCoveredByPress(index, isRowPressed)) {
                                // A neighbouring row is pressed: cover the divider with a full-width block
                                // in the muted tone.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(ControlGeometry.separatorThickness)
                                        .background(color = colors.muted),
                                )
                            } else {
                                // Divider inset from the leading edge by [separatorInset].
                                Divider(thickness = ControlGeometry.separatorThickness, inset = separatorInset)
                            }
                        }
                        // The row reads its shared interaction source from [LocalRowInteractionSource].
                        CompositionLocalProvider(LocalRowInteractionSource provides rowSources[index]) {
                            // Called inside the row's key block, so state the row remembers
                            // follows the item's identity across reorders rather than its
                            // position.
                            itemContent(item)
                        }
                    }
                }
            }
        }
    }
}
