/*
 * Renders single- and multiple-selection tree pickers: a field-styled trigger row records its
 * position in the root, and a click opens an overlay anchored below it that shows a shared tree
 * panel. Each picker keeps its overlay id and an expanded flag in remembered state. Only the
 * callback passed to overlay.show resets them, so every close path goes through overlay.dismiss.
 * Values read inside the overlay go through rememberUpdatedState, so an open panel sees the latest
 * nodes, selection and handlers without being reopened. Single selection accepts only leaves and
 * closes on pick, while multiple selection reports whole sets and stays open.
 */
package com.lanrano.components.treeselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.lanrano.components.select.SelectIndicator
import com.lanrano.components.tree.TreeContent
import com.lanrano.components.tree.TreeNode
import com.lanrano.components.tree.treeSelectionAncestors
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldErrorText
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.field.FieldSurface
import com.lanrano.foundation.field.fieldTriggerModifier
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.i18n.formatArgs
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.overlay.rememberOverlay
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme

import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.shadow
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.layout.boundsInRoot
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * 单选树选择，触发器终止于 [SelectIndicator]。
 *
 * 选择叶子节点会写回 [onSelect] 并关闭浮层；点击父节点不触发选择。
 *
 * @param nodes 树数据。空列表时浮层显示 `noData` 文案。
 * @param selectedKey 当前选中节点 `key`，未选中传 `null`。
 * @param onSelect 用户选定叶子后回调新 `key`。点击父节点不会触发。
 * @param placeholder 未选中时触发器展示的占位文案。
 * @param enabled false 为禁用；禁用时关闭已打开的浮层。
 * @param error 非空时在触发器下方渲染错误文案。
 * @param dropdownHeight 浮层内容区最大高度（dp）；宽度固定为锚点宽度。
 */
@Composable
fun TreeSelect(
    nodes: List<TreeNode>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = I18n.strings.field.selectPlaceholder,
    enabled: Boolean = true,
    error: String? = null,
    dropdownHeight: Dp = 300.dp,
) {
    val overlay = rememberOverlay()
    val density = LocalDensity.current
    // The overlay content lambda is built once in openDropdown, so it reads these holders instead
    // of the parameters to see values from later recompositions.
    val nodesState = rememberUpdatedState(nodes)
    val heightState = rememberUpdatedState(dropdownHeight)
    // Stays null until the trigger row is first laid out; openDropdown returns early while it is
    // null, so a click before layout opens nothing.
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }
    var expanded by remember { mutableStateOf(false) }
    // Non-null exactly while an overlay shown by this picker is open.
    var overlayId by remember { mutableStateOf<Long?>(null) }
    val selectedKeyState = rememberUpdatedState(selectedKey)
    val onSelectState = rememberUpdatedState(onSelect)
    // Recomputed only when selectedKey or nodes change. It is null both when the key is null and
    // when no node in the tree carries that key.
    val selectedNode = remember(selectedKey, nodes) {
        findNodeByKey(nodes, selectedKey)
    }

    // Handed to overlay.show as its callback and called nowhere else, so overlayId and expanded
    // are reset by the overlay host rather than by closeDropdown.
    fun clearDropdownState() {
        overlayId = null
        expanded = false
    }

    /** 关闭当前浮层；无浮层时为空操作。 */
    fun closeDropdown() {
        // Does not touch expanded itself; the flag falls back to false only through
        // clearDropdownState once the overlay reports its dismissal.
        overlayId?.let { overlay.dismiss(it) }
    }

    fun openDropdown() {
        // The bounds are captured when the panel opens, so resizing the trigger later does not
        // change the width of a panel that is already open.
        val bounds = anchorBounds ?: return
        val anchorWidth = bounds.width
        overlayId = overlay.show(
            bounds,
            OverlayOptions(
                placement = OverlayPlacement.BottomLeft,
                offsetY = ControlGeometry.selectPanelOffset,
                dismissPolicy = OverlayDismissPolicy.dropdown,
            ),
            { clearDropdownState() },
        ) {
            // boundsInRoot is in pixels while the panel width is in dp; for example, 300 px at
            // density 2 gives 150 dp.
            val panelWidth = with(density) { anchorWidth.toDp() }
            TreeSelectContent(
                nodes = nodesState.value,
                width = panelWidth,
                height = heightState.value,
                selectedKey = selectedKeyState.value,
                onNodeClick = { node ->
                    if (node.children.isEmpty()) {
                        // This runs only for nodes without children, so a click on a parent
                        // neither reports a key nor closes the panel. It reads the current
                        // onSelect through its state holder and then dismisses the overlay.
                        onSelectState.value(node.key)
                        closeDropdown()
                    }
                },
            )
        }
        // Set after show returns, so the indicator flips in the same pass that opened the panel.
        expanded = true
    }

    // Reruns whenever enabled changes; on disabling it dismisses an open panel and does nothing if
    // none is open.
    LaunchedEffect(enabled) {
        if (!enabled) closeDropdown()
    }
    // The Unit key runs the effect once, and onDispose dismisses the overlay so it does not
    // outlive the field when the field leaves composition.
    DisposableEffect(Unit) {
        onDispose { closeDropdown() }
    }

    Column(modifier = modifier) {
        FieldSurface(Modifier.fillMaxWidth()) {
            // onGloballyPositioned refreshes anchorBounds on every layout, so each new open uses
            // the trigger's current position and width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FieldSizeTokens.medium.height)
                    .onGloballyPositioned { anchorBounds = it.boundsInRoot() }
                    .then(
                        fieldTriggerModifier(
                            enabled = enabled,
                            error = error,
                            onClick = {
                                if (expanded) {
                                    // The toggle depends on expanded, which clearDropdownState
                                    // resets only after dismissal, so a second click closes and a
                                    // third reopens.
                                    closeDropdown()
                                } else {
                                    openDropdown()
                                }
                            },
                        )
                    )
                    .padding(horizontal = FieldSizeTokens.medium.paddingHorizontal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The placeholder may itself be null, and a selectedKey that matches no node falls
                // back to it as well.
                val display = selectedNode?.title ?: placeholder
                // The colour follows whether a node was found, not whether selectedKey is
                // non-null, so an unknown key shows the placeholder text in placeholder colour.
                val color = if (selectedNode != null) {
                    LocalInputColors.current.foreground
                } else {
                    LocalInputColors.current.placeholder
                }
                Text(
                    text = display,
                    style = Theme.typography.bodyMedium,
                    color = color,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                SelectIndicator(expanded = expanded)
            }
        }
        FieldErrorText(error = error)
    }
}

/**
 * 多选树选择，触发器终止于 [SelectIndicator]。
 *
 * 触发器展示已选数量。
 *
 * @param nodes 树数据。
 * @param selectedKeys 当前已选节点 `key` 集合。
 * @param onSelectedChange 用户勾选变更后回调完整新集合。
 * @param placeholder 未选中占位文案。
 * @param enabled false 为禁用；禁用时关闭已打开的浮层。
 * @param error 非空时在触发器下方渲染错误文案。
 * @param dropdownHeight 浮层内容区最大高度（dp）。
 */
@Composable
fun TreeSelectMultiple(
    nodes: List<TreeNode>,
    selectedKeys: Set<String>,
    onSelectedChange: (Set<String>) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = I18n.strings.field.selectPlaceholder,
    enabled: Boolean = true,
    error: String? = null,
    dropdownHeight: Dp = 300.dp,
) {
    val overlay = rememberOverlay()
    val density = LocalDensity.current
    val nodesState = rememberUpdatedState(nodes)
    val heightState = rememberUpdatedState(dropdownHeight)
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }
    var expanded by remember { mutableStateOf(false) }
    var overlayId by remember { mutableStateOf<Long?>(null) }
    val selectedKeysState = rememberUpdatedState(selectedKeys)
    val onSelectedChangeState = rememberUpdatedState(onSelectedChange)

    fun clearDropdownState() {
        overlayId = null
        expanded = false
    }

    fun closeDropdown() {
        overlayId?.let { overlay.dismiss(it) }
    }

    fun openDropdown() {
        val bounds = anchorBounds ?: return
        val anchorWidth = bounds.width
        overlayId = overlay.show(
            bounds,
            OverlayOptions(
                placement = OverlayPlacement.BottomLeft,
                offsetY = ControlGeometry.selectPanelOffset,
                dismissPolicy = OverlayDismissPolicy.dropdown,
            ),
            { clearDropdownState() },
        ) {
            val panelWidth = with(density) { anchorWidth.toDp() }
            // Passes no onNodeClick, so picking nodes never closes this panel. Changes arrive only
            // as complete new sets through onSelectedChange, read via its state holder.
            TreeSelectContent(
                nodes = nodesState.value,
                width = panelWidth,
                height = heightState.value,
                selectedKeys = selectedKeysState.value,
                multiple = true,
                onSelectedChange = { onSelectedChangeState.value(it) },
            )
        }
        expanded = true
    }

    LaunchedEffect(enabled) {
        if (!enabled) closeDropdown()
    }
    DisposableEffect(Unit) {
        onDispose { closeDropdown() }
    }

    Column(modifier = modifier) {
        FieldSurface(Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FieldSizeTokens.medium.height)
                    .onGloballyPositioned { anchorBounds = it.boundsInRoot() }
                    .then(
                        fieldTriggerModifier(
                            enabled = enabled,
                            error = error,
                            onClick = {
                                if (expanded) {
                                    closeDropdown()
                                } else {
                                    openDropdown()
                                }
                            },
                        )
                    )
                    .padding(horizontal = FieldSizeTokens.medium.paddingHorizontal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The count is the size of the passed set, including keys absent from nodes; for
                // example, three keys format the count argument as 3.
                val display = if (selectedKeys.isEmpty()) {
                    placeholder
                } else {
                    formatArgs(I18n.strings.field.selectedCountFormat, "count" to selectedKeys.size)
                }
                // The foreground colour is used whenever the set is non-empty, matching the branch
                // that shows the count.
                val color = if (selectedKeys.isNotEmpty()) {
                    LocalInputColors.current.foreground
                } else {
                    LocalInputColors.current.placeholder
                }
                Text(
                    text = display,
                    style = Theme.typography.bodyMedium,
                    color = color,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                SelectIndicator(expanded = expanded)
            }
        }
        FieldErrorText(error = error)
    }
}

/**
 * 单选与多选共享的浮层正文，基于 [TreeContent]。
 */
@Composable
private fun TreeSelectContent(
    nodes: List<TreeNode>,
    width: Dp,
    height: Dp,
    selectedKey: String? = null,
    selectedKeys: Set<String> = emptySet(),
    multiple: Boolean = false,
    onSelectedChange: ((Set<String>) -> Unit)? = null,
    onNodeClick: ((TreeNode) -> Unit)? = null,
) {
    val colors = Theme.colors
    val shape = Theme.shapes.xl
    // Starts with the ancestors of every selected key; for example, an empty set plus the key "b"
    // gives the set {"b"}, and listOfNotNull drops a null selectedKey. The remember has no keys,
    // so this runs once per panel, and later changes to nodes or selection do not re-expand it.
    // User expansion is kept through onExpandedChange.
    var expandedKeys by remember {
        mutableStateOf(treeSelectionAncestors(nodes, selectedKeys + listOfNotNull(selectedKey)))
    }
    // The width is fixed to the anchor while the height is only capped, so short trees give a
    // shorter panel.
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(max = height)
            .shadow(elevation = Theme.elevation.floating, shape = shape)
            .clip(shape)
            .background(colors.popover)
            .padding(ControlGeometry.selectContentPadding),
    ) {
        // An empty node list replaces the tree with the noData text, so TreeContent never receives
        // an empty list here.
        if (nodes.isEmpty()) {
            Text(
                text = I18n.strings.common.noData,
                style = Theme.typography.bodyMedium,
                color = colors.mutedForeground,
                modifier = Modifier.padding(Spacing.sm),
            )
        } else {
            // In single mode selectedKeys stays empty and the current key reaches the tree only as
            // activeKey, while in multiple mode activeKey is null.
            TreeContent(
                nodes = nodes,
                multiple = multiple,
                selectedKeys = selectedKeys,
                onSelectedChange = onSelectedChange,
                expandedKeys = expandedKeys,
                onExpandedChange = { expandedKeys = it },
                onNodeClick = onNodeClick,
                activeKey = selectedKey,
                selectActiveWhenChildless = true,
            )
        }
    }
}

/**
 * A null key returns null without walking the tree.
 */
private fun findNodeByKey(nodes: List<TreeNode>, key: String?): TreeNode? {
    if (key == null) return null
    return findNodeByKeySearch(key, nodes)
}

/**
 * Searches depth-first in pre-order and returns the first match, so with duplicate keys the
 * earliest node in that order wins. For example, with nodes [A with child B, C] and the key of C,
 * it checks A, then B through recursion, then C. Recursion depth equals tree depth.
 */
private fun findNodeByKeySearch(key: String, nodes: List<TreeNode>): TreeNode? {
    for (node in nodes) {
        if (node.key == key) return node
        findNodeByKeySearch(key, node.children)?.let { return it }
    }
    return null
}
