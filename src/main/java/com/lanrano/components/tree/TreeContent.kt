/*
 * An indented tree list. Only the children of expanded nodes are shown. A tap on a node with
 * children turns its expansion over; a tap on a leaf toggles its key in multiple mode and goes to
 * onNodeClick otherwise (parents go there too, after expanding). In multiple mode each row ends
 * in a check box that toggles its own key and reports the whole new set.
 */
package com.lanrano.components.tree

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretDown
import com.lanrano.components.icon.caretRight
import com.lanrano.components.icon.check
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.lazy.LazyColumn
import com.tencent.kuikly.compose.foundation.lazy.items
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.style.TextOverflow

/**
 * [activeKey] is the row shown as chosen in single mode; with [selectActiveWhenChildless] only a
 * childless node shows it.
 */
@Composable
fun TreeContent(
    nodes: List<TreeNode>,
    multiple: Boolean,
    selectedKeys: Set<String>,
    onSelectedChange: ((Set<String>) -> Unit)?,
    expandedKeys: Set<String>,
    onExpandedChange: (Set<String>) -> Unit,
    onNodeClick: ((TreeNode) -> Unit)?,
    activeKey: String?,
    selectActiveWhenChildless: Boolean,
) {
    // Depth-first rows of the visible nodes, each with its depth.
    val rows = remember(nodes, expandedKeys) {
        // Filled in place by add below and handed back as the remembered result.
        val out = ArrayList<Pair<TreeNode, Int>>()
        // Walks depth-first, so each node is followed right away by its visible descendants. For
        // Fruit > Citrus > Lemon with only fruit expanded, this yields (Fruit, 0) and (Citrus, 1);
        // Lemon stays hidden until citrus is expanded too.
        fun add(list: List<TreeNode>, depth: Int) {
            for (node in list) {
                out.add(node to depth)
                // Only children of expanded nodes are visited, so an expanded key on a hidden node
                // has no effect until all its ancestors are expanded. An expanded leaf adds
                // nothing.
                if (node.key in expandedKeys) add(node.children, depth + 1)
            }
        }
        // Top-level nodes start at depth 0, which TreeRow turns into no extra indent.
        add(nodes, 0)
        // The list is rebuilt only when nodes or expandedKeys change; a change of selection reuses
        // it.
        out
    }
    // Builds a new set with the key removed or added and passes it on, for example {a} becomes {a,
    // b} for b and becomes {} for a. When onSelectedChange is null, nothing changes.
    fun toggle(key: String) = onSelectedChange?.invoke(if (key in selectedKeys) selectedKeys - key else selectedKeys + key)

    // One lazy row per visible node, in the depth-first order built above.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(rows) { (node, depth) ->
            val hasChildren = node.children.isNotEmpty()
            // In multiple mode any node whose key is in selectedKeys shows as checked, parents
            // included.
            val chosen = if (multiple) {
                node.key in selectedKeys
            } else {
                // In single mode only the activeKey row is chosen. With selectActiveWhenChildless,
                // an active "citrus" that has Lemon below it is not shown chosen.
                node.key == activeKey && (!selectActiveWhenChildless || !hasChildren)
            }
            TreeRow(
                node = node,
                depth = depth,
                expanded = node.key in expandedKeys,
                chosen = chosen,
                multiple = multiple,
                onClick = {
                    if (hasChildren) {
                        // A tap on a node with children flips its key in expandedKeys in both
                        // modes; leaves never change the expanded set.
                        onExpandedChange(if (node.key in expandedKeys) expandedKeys - node.key else expandedKeys + node.key)
                    }
                    if (multiple) {
                        // In multiple mode a parent tap only expands or collapses it, and
                        // onNodeClick is never called.
                        if (!hasChildren) toggle(node.key)
                    } else {
                        // In single mode every tapped node is reported, a parent after its
                        // expansion request.
                        onNodeClick?.invoke(node)
                    }
                },
                onCheck = { toggle(node.key) },
            )
        }
    }
}

/**
 * One visible row: a caret slot, then the title on one line, then a check box in multiple mode or
 * a check mark when chosen in single mode. The row is indented by its depth.
 */
@Composable
private fun TreeRow(
    node: TreeNode,
    depth: Int,
    expanded: Boolean,
    chosen: Boolean,
    multiple: Boolean,
    onClick: () -> Unit,
    onCheck: () -> Unit,
) {
    val colors = Theme.colors
    // Shared by rowPressFeedback and clickable so the press look follows the row's own clicks,
    // while clickable draws no indication itself.
    val interaction = remember { MutableInteractionSource() }
    // The muted fill marks the chosen row only in single mode. The accessibility role is Checkbox
    // only for multiple-mode leaves, whose tap toggles selection, and Button otherwise. The start
    // padding grows by Spacing.lg per depth, so depth 2 adds 32dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(FieldSizeTokens.medium.height)
            .background(if (chosen && !multiple) colors.muted else Color.Transparent, Theme.shapes.md)
            .choiceSemantics(
                label = node.title,
                selected = chosen,
                role = if (multiple && node.children.isEmpty()) Role.Checkbox else Role.Button,
                onClick = onClick,
            )
            .rowPressFeedback(interaction = interaction, shape = Theme.shapes.md)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(start = ControlGeometry.selectItemPadding + Spacing.lg * depth, end = ControlGeometry.selectItemPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
    ) {
        // The caret slot is kept on leaves too, so titles of one depth line up.
        Box(modifier = Modifier.size(ControlGeometry.selectIndicatorSlot), contentAlignment = Alignment.Center) {
            // The caret appears only on nodes with children, pointing down while expanded.
            if (node.children.isNotEmpty()) {
                Icon(
                    if (expanded) Icons.caretDown else Icons.caretRight,
                    size = FieldDefaults.trailingIconSize,
                    tint = colors.mutedForeground,
                )
            }
        }
        // The weight gives the title the width left over, so a long title is cut with an ellipsis
        // and the trailing check stays in view.
        Text(
            text = node.title,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyMedium,
            color = colors.popoverForeground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (multiple) {
            // The check box has its own clickable, so a tap on it runs onCheck, not the row's
            // onClick. On a parent this toggles the parent's key without expanding it.
            Box(
                modifier = Modifier
                    .size(ControlGeometry.selectionSmall)
                    .background(if (chosen) colors.primary else Color.Transparent, Theme.shapes.sm)
                    .border(BorderWidth.thin, if (chosen) colors.primary else colors.border, Theme.shapes.sm)
                    .clickable(onClick = onCheck),
                contentAlignment = Alignment.Center,
            ) {
                // When chosen, the box is filled with the primary color and holds a check;
                // otherwise it is transparent with the plain border.
                if (chosen) Icon(Icons.check, size = IconSizes.default.sm, tint = colors.primaryForeground)
            }
        } else if (chosen) {
            // In single mode the chosen row also gets a trailing check in the primary color.
            Icon(Icons.check, size = FieldDefaults.trailingIconSize, tint = colors.primary)
        }
    }
}
