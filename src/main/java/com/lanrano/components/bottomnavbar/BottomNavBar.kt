/*
 * Draws a bottom navigation bar: an optional thin top line, one equal-width cell per item, and a
 * spacer for the bottom safe area, all on a chrome material surface. The whole bar slides and
 * fades in or out as `visible` changes. Each enabled cell calls `onSelect` with its item id. The
 * selected item is `selectedId`, or the first item's id when that is null. Inside each cell a
 * custom measure policy fits the icon-and-label pill into the cell minus a reserved badge margin,
 * then pins an optional badge centred on the icon's top-right corner.
 */
package com.lanrano.components.bottomnavbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.primitives.Badge
import com.lanrano.primitives.BadgeType
import com.lanrano.runtime.SafeAreaEdge
import com.lanrano.runtime.localRuntimeFlags
import com.lanrano.runtime.rememberSafeAreaInset
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.AnimatedVisibility
import com.tencent.kuikly.compose.animation.fadeIn
import com.tencent.kuikly.compose.animation.fadeOut
import com.tencent.kuikly.compose.animation.slideInVertically
import com.tencent.kuikly.compose.animation.slideOutVertically
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.layout.Layout
import com.tencent.kuikly.compose.ui.layout.MeasurePolicy
import com.tencent.kuikly.compose.ui.unit.Constraints
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * 底部导航栏组件: 顶部细线 + 每项图标 + 标签, 当前项高亮 + 可选角标.
 *
 * ## 视觉结构
 * - 子组件: com.lanrano.primitives.Badge / Icon / Text.
 * - variants: selectionStyle (TINT 默认 / CAPSULE 品牌色胶囊衬底).
 *
 * @param items      导航项列表
 * @param selectedId 当前激活项 id (null 时取第一项)
 * @param onSelect   选中回调
 * @param modifier   外部修饰
 * @param safeAreaExtraBottom 底部安全区之外额外 padding
 * @param showTopDivider 是否显示顶部分隔线
 * @param height     导航栏高度 (默认 56)
 * @param backgroundColor 导航栏背景色 (null = surface).
 * @param activeColor 选中项颜色 (null = primary)
 * @param inactiveColor 未选中项颜色 (null = mutedForeground)
 * @param selectionStyle 选中态样式: TINT (默认) / CAPSULE (品牌色胶囊衬底)
 * @param visible    是否可见 (隐藏/显示时纵向滑动 + 淡入淡出)
 */
@Composable
fun BottomNavBar(
    items: List<BottomNavItem>,
    selectedId: String?,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    safeAreaExtraBottom: Dp = 0.dp,
    showTopDivider: Boolean = true,
    height: Dp = ControlGeometry.bottomNavHeight,
    backgroundColor: Color? = null,
    activeColor: Color? = null,
    inactiveColor: Color? = null,
    selectionStyle: BottomNavSelectionStyle = BottomNavSelectionStyle.TINT,
    visible: Boolean = true,
) {
    // Read once per composition; the same palette supplies the divider, the fallback colours and
    // the content colours below.
    val colors = Theme.colors
    // 底部安全区高度: 是否由本组件消费由 runtime flag 声明, 另加 safeAreaExtraBottom
    val runtimeFlags = localRuntimeFlags.current
    val safeAreaBottom: Dp =
        rememberSafeAreaInset(
            edge = SafeAreaEdge.Bottom,
            consumesSafeArea = runtimeFlags.bottomNavBarConsumesBottomSafeArea,
            extraPadding = safeAreaExtraBottom,
        )

    // The empty-string fallback only happens when `items` is empty, and then the loop draws
    // nothing. A non-null `selectedId` that matches no item leaves every cell unselected.
    val effectiveSelectedId = selectedId ?: items.firstOrNull()?.id ?: ""
    // `backgroundColor` reaches the bar only as the surface's fallback colour; the Chrome material
    // is what is asked for first.
    val effectiveBackground = backgroundColor ?: colors.surface
    // active 色 fallback primary 品牌色, inactive fallback mutedForeground
    val effectiveActiveColor = activeColor ?: colors.primary
    val effectiveInactiveColor = inactiveColor ?: colors.mutedForeground

    // The offset lambda returns the full height, so the bar enters from, and exits to, completely
    // below its own bottom edge.
    // 容器过渡由 AnimatedVisibility 统一处理: 纵向滑动 + 淡入淡出
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
    ) {
        // The caller's `modifier` sits on the AnimatedVisibility container, not here, so the
        // surface always fills the animated container's width.
        MaterialSurface(
            material = Materials.Chrome,
            modifier = Modifier.fillMaxWidth(),
            fallback = effectiveBackground,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // 顶部分隔: border 色细线
                if (showTopDivider) {
                    // Its height is BorderWidth.thin, so the line sits above the item row and adds
                    // to the bar's height instead of overlapping it.
                    Box(
                        modifier =
                            Modifier.fillMaxWidth()
                                .height(BorderWidth.thin)
                                .background(colors.border),
                    )
                }

                // `height` sets only this row. The divider and the safe-area spacer are added on
                // top, so the bar's total height is larger than `height`.
                Row(
                    modifier = Modifier.fillMaxWidth().height(height),
                ) {
                    // The order of `items` is the left-to-right order of the cells. Each cell's
                    // selection, colour and icon are worked out on its own.
                    for (item in items) {
                        val isSelected = effectiveSelectedId == item.id
                        val isCapsule = selectionStyle == BottomNavSelectionStyle.CAPSULE
                        val fillIcon = item.selectedFillIcon
                        // 双态填充 icon: 仅 CAPSULE + selected + fillIcon 存在时启用
                        val isTwoTone = isSelected && isCapsule && fillIcon != null
                        // icon/label 颜色: disabled > 双态填充 > 选中项 > 未选中项
                        val contentColor =
                            when {
                                // Disabled wins over every other state. A disabled item that is
                                // selected in CAPSULE style still gets mutedForeground content,
                                // although the capsule background is still drawn behind it.
                                item.disabled -> colors.mutedForeground
                                // In the two-tone case the brand colour goes to the fill glyph, so
                                // the outline icon and the label use the plain foreground colour.
                                isTwoTone -> colors.foreground
                                // On the brand-coloured capsule the content takes the colour meant
                                // to sit on the brand colour.
                                isSelected && isCapsule -> colors.primaryForeground
                                // TINT style: a selected item is shown only through this colour,
                                // plus selectedIcon when the item has one.
                                isSelected -> effectiveActiveColor
                                else -> effectiveInactiveColor
                            }

                        // `weight(1f)` gives every cell the same width. With 4 items on a 400px
                        // row, each cell is 100px wide.
                        Column(
                            modifier =
                                Modifier.weight(1f)
                                    .fillMaxHeight()
                                    .then(
                                        if (item.disabled) {
                                            Modifier
                                        } else {
                                            // The click lambda is rebuilt only when `onSelect` or
                                            // the item changes, so recomposing with the same
                                            // inputs keeps the same lambda. Disabled cells get no
                                            // clickable modifier at all.
                                            val onSelectAction = remember(onSelect, item) { { onSelect(item.id) } }
                                            Modifier.clickable(onClick = onSelectAction)
                                        },
                                    ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // 自定义布局: Pill 按 maxWidth - reservedBadgeW 测量并居中; Badge 不限约束测量,
                            // 锚在图标右上角. 高度 = Pill + reservedBadgeH / 2.
                            val reservedBadgeW = ControlGeometry.bottomNavBadgeReserveWidth
                            val reservedBadgeH = ControlGeometry.bottomNavBadgeReserveHeight
                            val pillPaddingTop = ControlGeometry.bottomNavPillPaddingBlock
                            // `remember` has no keys, so the policy is built once for each cell
                            // slot and keeps the geometry values it captured then. The policy
                            // holds no per-item state.
                            val measurePolicy =
                                remember {
                                    MeasurePolicy { measurables, constraints ->
                                        val reservedW = reservedBadgeW.roundToPx()
                                        val reservedH = reservedBadgeH.roundToPx()
                                        // The pill is given a fixed width of the cell width minus
                                        // the badge reserve, and never less than 0. For example, a
                                        // 100px cell with a 24px reserve gives a 76px pill.
                                        val pillMaxW = (constraints.maxWidth - reservedW).coerceAtLeast(0)
                                        val pill =
                                            measurables[0].measure(
                                                constraints.copy(minWidth = pillMaxW, maxWidth = pillMaxW),
                                            )
                                        // The second child exists only when a badge is shown. It
                                        // is measured with unbounded Constraints(), so the badge
                                        // keeps its own size and can spill past the pill.
                                        val badge =
                                            measurables.getOrNull(1)?.measure(
                                                Constraints(),
                                            )
                                        // The layout always takes the full cell width, whatever
                                        // width the pill ends up with.
                                        val totalW = constraints.maxWidth
                                        // Only half the height reserve is added, above the pill,
                                        // and integer division drops any remainder. A 50px pill
                                        // with a 16px reserve gives a 58px layout.
                                        val totalH = pill.height + reservedH / 2
                                        layout(totalW, totalH) {
                                            // Half the width reserve on the left centres the
                                            // fixed-width pill. With a 24px reserve, the pill
                                            // starts at x = 12.
                                            val pillX = reservedW / 2
                                            val pillY = reservedH / 2
                                            pill.place(pillX, pillY)
                                            // The icon is centred in the pill, so half its size,
                                            // added to the pill's centre, gives the icon's right
                                            // edge. Worked example: pillX 12 + 76/2 + 12 − 16/2 =
                                            // 54 for a 16px-wide badge.
                                            val iconHalfPx = (IconSizes.default.xl / 2).roundToPx()
                                            if (badge != null) {
                                                // 角标锚点 = 图标右上角
                                                val badgeX = pillX + pill.width / 2 + iconHalfPx - badge.width / 2
                                                // The pill's top padding puts the icon's top edge at
                                                // pillY plus that padding. Taking off half the badge
                                                // height centres the badge vertically on that edge.
                                                val badgeY = pillY + pillPaddingTop.roundToPx() - badge.height / 2
                                                badge.place(badgeX, badgeY)
                                            }
                                        }
                                    }
                                }

                            // The children must stay in this order, pill then optional badge. The
                            // policy reads the pill as measurables[0] and the badge as index 1.
                            Layout(
                                content = {
                                    // Pill 内容槽: 图标 + 标签
                                    Column(
                                        modifier =
                                            Modifier
                                                .clip(Theme.shapes.full)
                                                .background(
                                                    if (isSelected && isCapsule) {
                                                        // 选中项的品牌色胶囊底
                                                        effectiveActiveColor
                                                    } else {
                                                        // When not filled, the pill stays clipped and
                                                        // padded, so its size is the same in both selection
                                                        // styles.
                                                        Color.Transparent
                                                    },
                                                ).padding(
                                                    start = Spacing.sm,
                                                    top = pillPaddingTop,
                                                    end = Spacing.sm,
                                                    bottom = ControlGeometry.bottomNavPillPaddingBlock,
                                                ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // 图标 slot
                                        Box(
                                            contentAlignment = Alignment.TopStart,
                                        ) {
                                            // 双态填充: 先画品牌色的填充 glyph, 再叠加描边图标
                                            if (isTwoTone) {
                                                // The non-null assertion is covered by `isTwoTone`,
                                                // which requires `fillIcon != null`. Both icons use
                                                // the same size and the TopStart alignment, so the
                                                // outline lands exactly over the fill.
                                                Icon(
                                                    fillIcon!!,
                                                    size = IconSizes.default.xl,
                                                    tint = effectiveActiveColor,
                                                )
                                            }
                                            // 选中且非 CAPSULE 时优先 selectedIcon, 否则 icon
                                            val activeIcon =
                                                if (isSelected && !isCapsule) {
                                                    // A TINT-selected item without a selectedIcon falls
                                                    // back to its normal icon.
                                                    item.selectedIcon ?: item.icon
                                                } else {
                                                    // In CAPSULE style `selectedIcon` is never used;
                                                    // selection is shown by the capsule and the optional
                                                    // fill glyph.
                                                    item.icon
                                                }
                                            // This icon is drawn last, so in the two-tone case it
                                            // sits on top of the fill glyph.
                                            Icon(
                                                activeIcon,
                                                size = IconSizes.default.xl,
                                                tint = contentColor,
                                            )
                                        }
                                        // The gap between the icon and the label reuses the thick
                                        // border width as a spacing value.
                                        Spacer(modifier = Modifier.height(BorderWidth.thick))
                                        // With a single line, a long label stays on one line
                                        // inside the fixed-width pill.
                                        Text(
                                            item.label,
                                            style = Theme.typography.bodySmall,
                                            color = contentColor,
                                            maxLines = 1,
                                        )
                                    }

                                    // 角标 slot — 坐标由 Layout measure policy 算 (见上)
                                    if (item.badgeCount > 0) {
                                        // A positive count takes precedence over the dot. Counts
                                        // above 99 are passed with maxCount = 99.
                                        Badge(type = BadgeType.Message, count = item.badgeCount, maxCount = 99)
                                    } else if (item.showBadgeDot) {
                                        // The dot appears only when `badgeCount` is 0 or below. A
                                        // positive count replaces the dot even when `showBadgeDot`
                                        // is true.
                                        Badge(type = BadgeType.RedPoint)
                                    }
                                },
                                measurePolicy = measurePolicy,
                            )
                        }
                    }
                }

                // 底部安全区条带
                if (safeAreaBottom > 0.dp) {
                    // The spacer height is the inset from rememberSafeAreaInset, which already
                    // includes `safeAreaExtraBottom`. A value of zero or less adds no spacer.
                    Spacer(modifier = Modifier.height(safeAreaBottom))
                }
            }
        }
    }
}
