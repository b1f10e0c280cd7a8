/*
 * Draws a top navigation bar: an optional top safe-area spacer, a bar row of fixed height, an
 * optional extra widget and an optional hairline divider, all stacked in one column on a chrome
 * material surface. The bar has two layouts. Centered mode overlays a padded title box with left
 * and right icon groups pinned to the edges. Start mode lays back button, left items, title and
 * right items out in one row. Both layouts render icons through NavBarIconButton, which becomes
 * clickable only when it has a handler. NavBarActionSlot offers callers the same one-slot width
 * for custom content.
 */
package com.lanrano.components.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.components.icon.IconSource
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretLeft
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.runtime.SafeAreaEdge
import com.lanrano.runtime.localRuntimeFlags
import com.lanrano.runtime.rememberSafeAreaInset
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.role
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp
import com.tencent.kuikly.compose.ui.unit.times

/**
 * 统一顶部导航栏。
 *
 * - leftItems / rightItems 支持图标组（可多个 NavBarItem）
 * - centerTitle 为 true 时：标题绝对居中，左右 icon 各自紧贴两侧
 * - centerTitle 为 false 时：标题紧跟 leftItems 排列
 */
@Composable
fun NavBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color? = null,
    centerTitle: Boolean = true,
    height: Dp = ControlGeometry.navBarHeight,
    backgroundColor: Color? = null,
    useDefaultBack: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    leftItems: List<NavBarItem> = emptyList(),
    rightItems: List<NavBarItem> = emptyList(),
    /** 标题自定义 Widget（传了就替换 title 文案渲染）。 */
    titleWidget: (@Composable () -> Unit)? = null,
    /** 可选：在 NavBar 下方渲染一个额外 Widget。 */
    belowTitleWidget: (@Composable () -> Unit)? = null,
    /** 右侧自定义 Widget（传了就替换 rightItems 渲染，并使用 rightWidgetWidth 占位做居中对齐）。 */
    rightWidget: (@Composable () -> Unit)? = null,
    /** 左侧自定义 Widget（传了就替换 leftItems / useDefaultBack 渲染）。 */
    leftWidget: (@Composable () -> Unit)? = null,
    /** leftWidget 占多宽，用于居中对齐。默认 = actionSlotWidth。 */
    leftWidgetWidth: Dp? = null,
    /** rightWidget 占多宽，用于居中对齐。 */
    rightWidgetWidth: Dp? = null,
    showBottomDivider: Boolean = true,
) {
    // Null colors fall back to theme values: the surface color for the background and the
    // foreground color for the title and for icons without their own iconColor.
    val colors = Theme.colors
    val bgColor = backgroundColor ?: colors.surface
    val textColor = titleColor ?: colors.foreground
    val runtime = localRuntimeFlags.current
    // 是否自给顶部安全区由 navBarConsumesTopSafeArea 决定。
    val safeTop = rememberSafeAreaInset(SafeAreaEdge.Top, runtime.navBarConsumesTopSafeArea)
    // Per-slot icon width.
    val actionSlotWidth = NavBarDefaults.actionSlotWidth

    MaterialSurface(material = Materials.Chrome, modifier = modifier.fillMaxWidth(), fallback = bgColor) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The spacer is added only for a positive inset, so a zero inset leaves no empty node
            // above the bar.
            if (safeTop > 0.dp) Spacer(Modifier.height(safeTop))

            // The two branches read the same parameters but size the sides differently: here each
            // side gets a computed total width, while the start-aligned branch gives every button
            // its own fixed slot.
            if (centerTitle) {
                Box(
                    Modifier.fillMaxWidth().height(height).padding(horizontal = ControlGeometry.navBarEdgeInset),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // 居中 title：标题放在全宽容器按中心对齐，左右 icon 组各自贴边（CenterStart/CenterEnd），
                    // 标题都在中心线上。
                    val leftSlotCount = (if (useDefaultBack) 1 else 0) + leftItems.size
                    val rightSlotCount = rightItems.size
                    // A custom left widget is sized by leftWidgetWidth, or by one slot when that
                    // is null; otherwise each icon takes one slot. For example, useDefaultBack
                    // plus two leftItems gives three slots.
                    val leftWidth = if (leftWidget != null) leftWidgetWidth ?: actionSlotWidth else leftSlotCount * actionSlotWidth
                    // rightWidgetWidth must match the real width of rightWidget, or the title's
                    // symmetric padding no longer matches the right side.
                    val rightWidth = if (rightWidget != null) rightWidgetWidth ?: actionSlotWidth else rightSlotCount * actionSlotWidth
                    // 用 padding 给标题留出左右对称空间（避免长标题覆盖左右 icon）
                    val sidePad = maxOf(leftWidth, rightWidth)

                    // The padding is the wider side's width on both sides. With two left slots and
                    // one right slot, both paddings are two slots, so the title stays on the true
                    // center line. This box is emitted first, so the icon groups drawn after it
                    // lie on top of it.
                    Box(
                        Modifier.fillMaxSize().padding(horizontal = sidePad),
                        contentAlignment = Alignment.Center,
                    ) {
                        // titleWidget 传入时替换 title 文案，仍走 sidePad 内的 Center Box。
                        if (titleWidget != null) {
                            // titleWidget replaces the text but keeps the same padded, centered
                            // box.
                            titleWidget()
                        } else {
                            // An empty title draws nothing, leaving the center empty.
                            title.takeIf { it.isNotEmpty() }?.let {
                                Text(
                                    text = it,
                                    style = Theme.typography.titleMedium,
                                    color = textColor,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                    // 左 icon 组贴左缘
                    if (leftWidget != null) {
                        // This width equals leftWidth, so the slot lines up with the padding given
                        // to the title.
                        Box(
                            Modifier.width(leftWidgetWidth ?: actionSlotWidth).fillMaxHeight().align(Alignment.CenterStart),
                            contentAlignment = Alignment.CenterStart,
                        ) { leftWidget() }
                    } else {
                        // Each button has weight 1f, so the row's slot-count width is split
                        // evenly. With no back button and no items the width is zero.
                        Row(
                            Modifier.width(leftSlotCount * actionSlotWidth).fillMaxHeight().align(Alignment.CenterStart),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The back button always comes before leftItems. With a null
                            // onBackClick it is drawn but gets no click or button semantics.
                            if (useDefaultBack) NavBarIconButton(Icons.caretLeft, textColor, onBackClick, I18n.strings.common.back, Modifier.weight(1f).fillMaxHeight())
                            leftItems.forEach { item ->
                                NavBarIconButton(item.icon, item.iconColor ?: textColor, item.onClick, item.contentDescription, Modifier.weight(1f).fillMaxHeight())
                            }
                        }
                    }
                    // 右 icon 组贴右缘
                    if (rightWidget != null) {
                        Box(
                            Modifier.width(rightWidgetWidth ?: actionSlotWidth).fillMaxHeight().align(Alignment.CenterEnd),
                            contentAlignment = Alignment.CenterEnd,
                        ) { rightWidget() }
                    } else {
                        Row(
                            Modifier.width(rightSlotCount * actionSlotWidth).fillMaxHeight().align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            rightItems.forEach { item ->
                                NavBarIconButton(item.icon, item.iconColor ?: textColor, item.onClick, item.contentDescription, Modifier.weight(1f).fillMaxHeight())
                            }
                        }
                    }
                }
            } else {
                // In start mode the title follows the left buttons, with no symmetric padding.
                Row(
                    Modifier.fillMaxWidth().height(height)
                        .padding(horizontal = ControlGeometry.navBarEdgeInset),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each button gets a fixed slot width here instead of a weighted share of a
                    // group width; a custom left widget replaces them, as in center mode.
                    if (leftWidget != null) {
                        Box(
                            Modifier.width(leftWidgetWidth ?: actionSlotWidth).fillMaxHeight(),
                            contentAlignment = Alignment.CenterStart,
                        ) { leftWidget() }
                    } else {
                        if (useDefaultBack) NavBarIconButton(Icons.caretLeft, textColor, onBackClick, I18n.strings.common.back, Modifier.width(actionSlotWidth).fillMaxHeight())
                        leftItems.forEach { item ->
                            NavBarIconButton(item.icon, item.iconColor ?: textColor, item.onClick, item.contentDescription, Modifier.width(actionSlotWidth).fillMaxHeight())
                        }
                    }
                    // weight(1f) gives the title whatever width is left after the side slots, so a
                    // long title is cut off with an ellipsis and the right icons stay in place.
                    Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        if (titleWidget != null) {
                            titleWidget()
                        } else {
                            title.takeIf { it.isNotEmpty() }?.let {
                                Text(
                                    text = it,
                                    style = Theme.typography.titleMedium,
                                    color = textColor,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                    // A custom right widget replaces all rightItems and takes rightWidgetWidth, or
                    // one slot when that is null.
                    if (rightWidget != null) {
                        Box(
                            Modifier.width(rightWidgetWidth ?: actionSlotWidth).fillMaxHeight(),
                            contentAlignment = Alignment.CenterEnd,
                        ) { rightWidget() }
                    } else {
                        rightItems.forEach { item ->
                            NavBarIconButton(item.icon, item.iconColor ?: textColor, item.onClick, item.contentDescription, Modifier.width(actionSlotWidth).fillMaxHeight())
                        }
                    }
                }
            }

            // The extra widget sits inside the surface, below the bar row and above the divider,
            // so the divider closes off the whole block.
            belowTitleWidget?.invoke()
            if (showBottomDivider) {
                // The divider is a thin full-width box filled with the theme border color.
                Box(Modifier.fillMaxWidth().height(BorderWidth.thin).background(colors.border))
            }
        }
    }
}

/**
 * Draws one icon centered in a box sized by the caller's modifier. When onClick is non-null it
 * adds button semantics, the optional content description, a press-scale effect and a click
 * handler without ripple indication, and pressScale and clickable share one interaction source.
 * With a null onClick it is a plain, non-interactive icon.
 */
@Composable
private fun NavBarIconButton(
    icon: IconSource,
    iconColor: Color,
    onClick: (() -> Unit)?,
    contentDescription: String?,
    modifier: Modifier = Modifier.fillMaxHeight().widthIn(min = ControlGeometry.navBarActionSlot),
) {
    // Remembering the source keeps one instance across recompositions, so the press state that
    // pressScale reads matches the clicks that clickable records.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.then(if (onClick != null) {
            Modifier
                .semantics { role = Role.Button; if (contentDescription != null) this.contentDescription = contentDescription }
                .pressScale(interaction)
                .clickable(interactionSource = interaction, indication = null, onClick = onClick)
        } else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The icon gets no description of its own. Any label is set on the enclosing box, and only
        // when the button is clickable.
        Icon(icon, null, IconSizes.default.xl, iconColor)
    }
}

/** 给外部也能用的自定义 slot：占 NavBarDefaults.actionSlotWidth 宽，内容自理。 */
@Composable
fun NavBarActionSlot(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The slot's width and full height are added after the caller's modifier, and clickable is
    // added only for a non-null onClick. There are no button semantics and no pressScale here,
    // unlike NavBarIconButton.
    Box(
        modifier = modifier
            .width(NavBarDefaults.actionSlotWidth)
            .fillMaxHeight()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The content is centered and must size and decorate itself within the one-slot width.
        content()
    }
}
