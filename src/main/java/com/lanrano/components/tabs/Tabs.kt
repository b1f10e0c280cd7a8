/*
 * Renders a row of selectable tabs in one of three outline styles and three sizes, and reports a
 * tap on an unselected tab by passing that tab's id to onSelect. Capsule tabs that do not scroll
 * are handed to SegmentedTrack, with TabsSegmentLabel drawing each segment. Underline and card
 * tabs that do not scroll share the row width equally; the row's measured pixel width drives a
 * sliding indicator through an Animatable and a LaunchedEffect. Scrollable tabs sit at their
 * natural width in a GearLazyRow, and each cell draws its own indicator. TabCell styles each cell,
 * and TabBadgeAnchor places its badge inline or raised above the label.
 */
package com.lanrano.components.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.lanrano.components.segmented.SegmentedTrack
import com.lanrano.components.segmented.segmentOffset
import com.lanrano.components.segmented.tabsIndicatorSpring
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.GearLazyRow
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.primitives.Badge
import com.lanrano.primitives.BadgeType
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.Animatable
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.layout.Layout
import com.tencent.kuikly.compose.ui.layout.MeasurePolicy
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.Constraints
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

/**
 * **Tab 标签组件** ——`Tabs` 组件、`TabsSize` 尺寸、`TabsOutlineType` 样式。
 * ----------------------------------------------------------------------------------------
 *
 * ### 三种轮廓样式（[TabsOutlineType]）
 * - [TabsOutlineType.UNDERLINE] 通栏等宽 + 底部指示条
 * - [TabsOutlineType.CAPSULE] 药丸 `muted` 选中 `primary`（默认）
 * - [TabsOutlineType.CARD] 卡片，选中 `surface` + 细边框
 *
 * ### 三种尺寸（[TabsSize]）
 * - [TabsSize.SMALL]
 * - [TabsSize.MEDIUM]（默认）
 * - [TabsSize.LARGE]
 *
 * ### 关键节点（实现）
 * - 自适应等宽 `weight(1f)`：总宽吃满，平均分配
 * - 指示条宽度 = 单格宽，位置随选中项滑动
 * - `scrollable = true` 切到 `GearLazyRow`，自然宽度横向滚动
 *
 * ----------------------------------------------------------------------------------------
 *
 * @param items        Tab 列表
 * @param selectedId   当前选中的 [Tab.id]；`null` 默认选第一项
 * @param onSelect     切换回调
 * @param modifier     外部 Modifier
 * @param scrollable   是否可横向滚动（数量多/文字长时启用）
 * @param showIndicator 是否显示下划线指示条（仅 [TabsOutlineType.UNDERLINE] 生效）
 * @param showDivider  是否显示底部分割线（仅 Underline 模式生效）
 * @param size         尺寸
 * @param outlineType  轮廓样式
 */
@Composable
fun Tabs(
    items: List<Tab>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    showIndicator: Boolean = true,
    showDivider: Boolean = true,
    size: TabsSize = TabsSize.MEDIUM,
    outlineType: TabsOutlineType = TabsOutlineType.CAPSULE,
) {
    val colors = Theme.colors

    // A null selectedId falls back to the first tab's id. An empty list falls back to the empty
    // string, so no tab matches and every indexOfFirst below returns -1.
    val selected = selectedId ?: items.firstOrNull()?.id ?: ""

    // 行高跟随尺寸
    val tabHeight = when (size) {
        TabsSize.SMALL -> ControlGeometry.tabsHeightSmall
        TabsSize.MEDIUM -> ControlGeometry.tabsHeightMedium
        TabsSize.LARGE -> ControlGeometry.tabsHeightLarge
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A capsule row that does not scroll uses SegmentedTrack. Every other style that does not
        // scroll uses the equal-width row with a measured indicator. Scrollable rows always use
        // TabCell, capsule included.
        if (!scrollable) {
            if (outlineType == TabsOutlineType.CAPSULE) {
                val selectedIndex = items.indexOfFirst { it.id == selected }
                // SegmentedTrack reports taps by index, and this lambda maps the index back to an
                // id. It drops an out-of-range index, a disabled tab and the segment already selected.
                // The description joins the label with a positive badge: label "Inbox" with badge
                // 3 gives "Inbox, 3", while a badge of 0 or null gives just "Inbox".
                SegmentedTrack(
                    count = items.size,
                    selectedIndex = selectedIndex,
                    selectable = true,
                    onSelect = { index -> items.getOrNull(index)?.let { if (it.id != selected && !it.disabled) onSelect(it.id) } },
                    segmentDescription = { index ->
                        val item = items[index]
                        val badge = item.badge?.takeIf { it > 0 }?.toString()
                        listOfNotNull(item.label, badge).joinToString(", ")
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { index, segmentSelected ->
                    TabsSegmentLabel(items[index], segmentSelected, size)
                }
            } else {
                // ─── 自适应等宽 + 滑动指示条（各变体统一） ───
                val motion = Theme.motion
                val density = LocalDensity.current
                // Holds the row's measured width in pixels. It stays 0 until onSizeChanged first
                // fires, and the indicator and its animation both wait on that.
                val rowWidthState = remember { mutableStateOf(0) }
                // The gap is converted to pixels so segmentOffset works in the same units as the
                // measured width.
                val gapPx = with(density) { ControlGeometry.tabsListGap.toPx() }
                val selectedIndex = items.indexOfFirst { it.id == selected }

                // segmentOffset returns a pair. Its first value is the indicator's x in pixels and
                // its second is the indicator's width. A width of 0 or a selectedIndex of -1 still
                // yields a pair, but the code below only uses it once the width is known.
                val targetOffset = segmentOffset(rowWidthState.value, items.size, gapPx, selectedIndex)
                val cellWidthPx = targetOffset.second
                // The remember has no key, so the Animatable is created once, starting at the
                // first target. Every later move goes through the LaunchedEffect below.
                val animatedX = remember { Animatable(targetOffset.first) }
                // 初次测量不播弹簧（从 0 飞入），之后 selectedId 变化才走弹簧
                val placed = remember { mutableStateOf(false) }

                // The effect is keyed on both the target x and the width, so a new selection or a
                // resize restarts it and cancels any spring still running. It does nothing while
                // the width is 0. The first run after measuring, or any run where
                // tabsIndicatorSpring returns null, jumps straight to the target. Later runs
                // animate with the spring, and a resize after the first placement also springs.
                LaunchedEffect(targetOffset.first, rowWidthState.value) {
                    if (rowWidthState.value == 0) return@LaunchedEffect
                    val spec = tabsIndicatorSpring(motion)
                    if (!placed.value || spec == null) {
                        animatedX.snapTo(targetOffset.first)
                        placed.value = true
                    } else {
                        animatedX.animateTo(targetOffset.first, spec)
                    }
                }

                // This Box's width is written into rowWidthState. That write recomposes the row,
                // which recomputes targetOffset and triggers the effect above.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { size -> rowWidthState.value = size.width },
                ) {
                    // 自适应等宽：weight(1f) 平均分配
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(ControlGeometry.tabsListGap),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each cell gets weight(1f), so the cells split whatever width is left
                        // after the spacedBy gaps. Cells pass showIndicatorForSelf = false because
                        // one shared indicator slides beneath them instead.
                        for (item in items) {
                            Box(
                                modifier = Modifier.weight(1f),
                            ) {
                                TabCell(
                                    item = item,
                                    selected = selected == item.id,
                                    onSelect = onSelect,
                                    tabHeight = tabHeight,
                                    size = size,
                                    outlineType = outlineType,
                                    showIndicatorForSelf = false,
                                )
                            }
                        }
                    }

                    // 滑动指示条：宽度 = 单格宽，位置距离 offset x，与底边相对齐；仅 Underline 生效
                    if (outlineType == TabsOutlineType.UNDERLINE && showIndicator && selectedIndex >= 0 && rowWidthState.value > 0) {
                        // The indicator is drawn only for Underline with showIndicator on, a
                        // matching selected tab, and a measured row. The offset lambda reads
                        // animatedX during placement, so each animation frame moves the bar
                        // without recomposing it, and the pixel cell width is converted back to dp
                        // for the bar's width.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .offset { IntOffset(animatedX.value.roundToInt(), 0) }
                                .width(with(density) { cellWidthPx.toDp() })
                                .height(ControlGeometry.tabsIndicatorHeight)
                                .background(colors.primary),
                        )
                    }
                }
            }
        } else {
            // 可滚动：自然宽度 + 横向滑动（无 weight，防 unbounded 炸）
            GearLazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.md),
            ) {
                // Each tab is its own lazy item at natural width, with no weight, so no shared
                // cell width exists. Each selected cell therefore draws its own indicator
                // according to showIndicator.
                for (tab in items) {
                    item {
                        TabCell(
                            item = tab,
                            selected = selected == tab.id,
                            onSelect = onSelect,
                            tabHeight = tabHeight,
                            size = size,
                            outlineType = outlineType,
                            showIndicatorForSelf = showIndicator,
                        )
                    }
                }
            }
        }

        // 底部分割线（仅 Underline 模式可见）
        if (showDivider && outlineType == TabsOutlineType.UNDERLINE) {
            // The divider is drawn after either branch and appears only in Underline style.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BorderWidth.thin)
                    .background(colors.border),
            )
        }
    }
}

// ──────────────────────────────────────┐
//  内部：单 Tab 样式渲染（三变体共用）
// ──────────────────────────────────────┘

@Composable
private fun TabsSegmentLabel(item: Tab, selected: Boolean, size: TabsSize) {
    // Draws the content of a segment inside SegmentedTrack. A selected, enabled segment uses
    // foreground, whereas TabCell switches a selected capsule to primaryForeground. A disabled
    // segment is muted whatever its selection.
    val colors = Theme.colors
    val baseStyle = when (size) {
        TabsSize.SMALL -> Theme.typography.bodySmall
        TabsSize.MEDIUM -> Theme.typography.bodyMedium
        TabsSize.LARGE -> Theme.typography.bodyLarge
    }
    val textStyle = baseStyle.copy(fontWeight = FontWeight.Medium)
    val contentColor = when {
        item.disabled -> colors.mutedForeground
        selected -> colors.foreground
        else -> colors.mutedForeground
    }
    // Only a positive badge count is shown, and it takes precedence over the dot. A tab with badge
    // 0 and dot set shows the red point.
    val badgeValue = item.badge?.takeIf { it > 0 }
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.icon != null) {
            Icon(
                item.icon,
                size = IconSizes.default.sm,
                tint = contentColor,
            )
        }
        Text(
            text = item.label,
            style = textStyle,
            color = contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (badgeValue != null) {
            Badge(type = BadgeType.Message, count = badgeValue)
        } else if (item.dot) {
            Badge(type = BadgeType.RedPoint)
        }
    }
}

/**
 * Places the badge next to the label with a custom layout. When inline, the badge sits to the
 * right of the label and widens the cell. Otherwise it is raised above the label's top-right
 * corner and does not count toward the measured size.
 */
@Composable
private fun TabBadgeAnchor(
    item: Tab,
    inline: Boolean = false,
    label: @Composable () -> Unit,
) {
    val badgeValue = item.badge?.takeIf { it > 0 }
    // The policy is rebuilt only when inline changes. Whether a badge or dot is present changes
    // the content, not the policy, which handles both cases through getOrNull(1).
    val policy = remember(inline) {
        MeasurePolicy { measurables, constraints ->
            val placeable = measurables[0].measure(constraints)
            // The badge is measured with unbounded Constraints, so it keeps its natural size
            // however tightly the label is constrained.
            val badgePlaceable = measurables.getOrNull(1)?.measure(Constraints())
            if (inline && badgePlaceable != null) {
                val gap = Spacing.xs.roundToPx()
                val h = maxOf(placeable.height, badgePlaceable.height)
                // Example: a 40x20 label with a 16x16 badge and a 4px gap lays out at 60x20. The
                // label is placed at (0,0) and the badge at (44,2), both centered vertically.
                layout(placeable.width + gap + badgePlaceable.width, h) {
                    placeable.place(0, (h - placeable.height) / 2)
                    badgePlaceable.place(placeable.width + gap, (h - badgePlaceable.height) / 2)
                }
            } else {
                val rise = Spacing.xs.roundToPx()
                // The reported size is the label's alone. The badge is placed at the label's right
                // edge, rise pixels above its top, so it overflows the bounds instead of pushing
                // neighbouring content.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                    badgePlaceable?.place(
                        placeable.width,
                        -rise,
                    )
                }
            }
        }
    }
    // The order of the content matters, because the policy treats measurables[0] as the label and
    // measurables[1] as the optional badge.
    Layout(
        content = {
            label()
            if (badgeValue != null) {
                Badge(type = BadgeType.Message, count = badgeValue)
            } else if (item.dot) {
                Badge(type = BadgeType.RedPoint)
            }
        },
        measurePolicy = policy,
    )
}

/**
 * 单 Tab 渲染：根据 [outlineType] 切换样式，[showIndicatorForSelf] 控制是否画自带指示条（仅可滚动模式用）
 */
@Composable
internal fun TabCell(
    item: Tab,
    selected: Boolean,
    onSelect: (String) -> Unit,
    tabHeight: Dp,
    size: TabsSize,
    outlineType: TabsOutlineType,
    showIndicatorForSelf: Boolean,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes

    // 文字样式随尺寸缩放
    val baseStyle = when (size) {
        TabsSize.SMALL -> Theme.typography.bodySmall
        TabsSize.MEDIUM -> Theme.typography.bodyMedium
        TabsSize.LARGE -> Theme.typography.bodyLarge
    }
    val textStyle = baseStyle.copy(fontWeight = FontWeight.Medium)

    // 单 Tab 容器背景：Capsule/Card 选中时显示不同背景
    val containerBg = when (outlineType) {
        TabsOutlineType.UNDERLINE -> Color.Transparent
        TabsOutlineType.CAPSULE -> if (selected) colors.primary else colors.muted
        TabsOutlineType.CARD -> if (selected) colors.surface else colors.muted
    }

    // Card 模式额外加细边框
    val borderModifier = if (outlineType == TabsOutlineType.CARD) {
        Modifier.border(
            BorderWidth.thin,
            if (selected) colors.border else Color.Transparent,
            shapes.md,
        )
    } else {
        Modifier
    }

    // One interaction source feeds the clickable, the press-scale animation and rowPressFeedback,
    // so all three respond to the same press.
    val touchInteraction = remember { MutableInteractionSource() }
    val pressed by touchInteraction.collectIsPressedAsState()
    // The cell shrinks to menuItemPressScale only while it is pressed and enabled. Otherwise it
    // tweens back to 1f.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed && !item.disabled) FeedbackDefaults.menuItemPressScale else 1f,
        animationSpec = tween(FeedbackDefaults.menuItemPressDuration),
    )

    // 文字颜色：disabled → mutedForeground；capsule 选中 → primaryForeground；其他选中 → foreground
    val contentColor = when {
        // The checks run in order, so a disabled tab stays muted even when it is selected in
        // Capsule style.
        item.disabled -> colors.mutedForeground
        outlineType == TabsOutlineType.CAPSULE && selected -> colors.primaryForeground
        selected -> colors.foreground
        else -> colors.mutedForeground
    }
    val badgeValue = item.badge?.takeIf { it > 0 }?.toString()

    // The scale applies to the whole cell, including its background, label and indicator. Both the
    // semantics action and the click ignore a tap on the tab already selected. A disabled tab gets
    // no semantics action and a disabled clickable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(tabHeight)
            .graphicsLayer {
                scaleX = pressScale
                scaleY = pressScale
            }
            .choiceSemantics(
                label = item.label,
                selected = selected,
                role = Role.Tab,
                onClick = if (item.disabled) null else { { if (!selected) onSelect(item.id) } },
                value = badgeValue,
            )
            .clickable(
                interactionSource = touchInteraction,
                indication = null,
                enabled = !item.disabled,
                onClick = { if (!selected) onSelect(item.id) },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize lets this background layer fill the cell without affecting how the cell
        // is measured. rowPressFeedback draws containerBg in shapes.md, and the card border is
        // layered on top.
        Box(
            modifier = Modifier
                .matchParentSize()
                .rowPressFeedback(
                    interaction = touchInteraction,
                    shape = shapes.md,
                    enabled = !item.disabled,
                    base = containerBg,
                )
                .then(borderModifier),
        )
        Box(
            modifier = Modifier.padding(horizontal = Spacing.sm),
            contentAlignment = Alignment.TopStart,
        ) {
            // Capsule and Card put the badge inline; Underline raises it above the label.
            TabBadgeAnchor(item, inline = outlineType != TabsOutlineType.UNDERLINE) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (item.icon != null) {
                        Icon(
                            item.icon,
                            size = IconSizes.default.md,
                            tint = contentColor,
                        )
                    }
                    Text(
                        text = item.label,
                        style = textStyle,
                        color = contentColor,
                        maxLines = 1,
                    )
                }
            }
        }

        // 自带指示条模式（仅 scrollable + Underline）
        if (outlineType == TabsOutlineType.UNDERLINE && selected && showIndicatorForSelf) {
            // This full-width bar at the bottom of the cell appears only when the Underline tab is
            // selected and showIndicatorForSelf is true, which the callers pass only in scrollable
            // mode.
            Box(
                modifier = Modifier
                    .matchParentSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ControlGeometry.tabsIndicatorHeight)
                        .background(colors.primary),
                )
            }
        }
    }
}
