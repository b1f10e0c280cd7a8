/*
 * Renders a floating "back to top" button that fades and scales in or out as `visible` changes,
 * and calls `onClick` when tapped. `BackTop` picks colours from the theme, then draws either a
 * full circle or a tab rounded only on its start side, each with an icon and optional caption.
 * `BackTopCustom` keeps the same animation, theme background, border and offset but lets the
 * caller fill the box. In both, the caller's `modifier` goes on the animated container and the
 * offset goes on the inner box.
 */
package com.lanrano.components.backtop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.components.icon.IconSource
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretUp
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.AnimatedVisibility
import com.tencent.kuikly.compose.animation.fadeIn
import com.tencent.kuikly.compose.animation.fadeOut
import com.tencent.kuikly.compose.animation.scaleIn
import com.tencent.kuikly.compose.animation.scaleOut
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.BoxScope
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.shadow
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * 回到顶部按钮。
 *
 * @param visible 控制显示 / 隐藏
 * @param onClick 点击回调（通常为滚动到顶部）
 * @param modifier 外部 Modifier
 * @param style 回到顶部样式（圆形 / 半圆形）
 * @param theme 回到顶部主题（亮色 / 深色）
 * @param showText 是否展示文字
 * @param icon 图标资源（默认使用 Icons.caretUp）
 * @param text 按钮文字（showText=true 时显示，默认使用 I18n）
 * @param offset 整体偏移量
 */
@Composable
fun BackTop(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: BackTopStyle = BackTopStyle.CIRCLE,
    theme: BackTopTheme = BackTopTheme.LIGHT,
    showText: Boolean = false,
    icon: IconSource = Icons.caretUp,
    text: String = I18n.strings.common.backToTop,
    offset: Pair<Dp, Dp> = Pair(Spacing.lg, Spacing.lg),
) {
    // Colours are read once per composition, so a theme change recomposes with the new values.
    val colors = Theme.colors

    // DARK inverts the palette: the foreground colour becomes the fill, so the button stands out
    // against a light page.
    val bgColor = when (theme) {
        BackTopTheme.LIGHT -> colors.surface
        BackTopTheme.DARK -> colors.foreground
    }
    // Content colour is the opposite role to `bgColor` in each theme, which keeps icon and text
    // readable on the fill.
    val contentColor = when (theme) {
        BackTopTheme.LIGHT -> colors.foreground
        BackTopTheme.DARK -> colors.background
    }
    // Both themes currently resolve to the same border colour; the `when` keeps each theme's
    // choice explicit.
    val borderColor = when (theme) {
        BackTopTheme.LIGHT -> colors.border
        BackTopTheme.DARK -> colors.border
    }
    // One interaction source is shared by `rowPressFeedback` and `clickable`, so the press
    // feedback reacts to the same presses that fire `onClick`. `remember` keeps it across
    // recompositions, so a press in progress is not lost.
    val interactionSource = remember { MutableInteractionSource() }

    // The circle is square at the medium control size, while the half-circle tab takes its own
    // width and height.
    val circleSize = ControlGeometry.controlMedium
    val halfCircleWidth = ControlGeometry.backTopHalfWidth
    val halfCircleHeight = ControlGeometry.backTopHalfHeight

    // When `visible` turns false, the content stays composed until the fade-and-scale exit
    // finishes, then it is removed.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        when (style) {
            BackTopStyle.CIRCLE -> {
                Box(
                    modifier = Modifier
                        .offset(x = -offset.first, y = -offset.second)
                        .shadow(
                            elevation = Theme.elevation.raised,
                            shape = CircleShape,
                        )
                        .size(circleSize)
                        .clip(CircleShape)
                        .border(BorderWidth.thin, borderColor, CircleShape)
                        .rowPressFeedback(
                            interaction = interactionSource,
                            shape = CircleShape,
                            base = bgColor,
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // With a caption, the icon drops from `xl` to `md` so that the icon and the
                    // text fit stacked inside the same fixed circle.
                    if (showText) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Icon(
                                source = icon,
                                size = IconSizes.default.md,
                                tint = contentColor,
                            )
                            Text(
                                text = text,
                                style = Theme.typography.bodyExtraSmall,
                                color = contentColor,
                            )
                        }
                    } else {
                        Icon(
                            source = icon,
                            size = IconSizes.default.xl,
                            tint = contentColor,
                        )
                    }
                }
            }

            // Only the vertical offset is applied here, so the tab stays flush with its horizontal
            // edge. Its straight end side is meant to meet that edge.
            BackTopStyle.HALF_CIRCLE -> {
                // Giving both start corners a radius of half the height makes the start side a
                // full semicircle. For example, a 40dp height gives 20dp radii that meet at the
                // vertical middle, while the end corners stay square.
                val shape = RoundedCornerShape(
                    topStart = halfCircleHeight / 2,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = halfCircleHeight / 2,
                )
                Box(
                    modifier = Modifier
                        .offset(y = -offset.second)
                        .shadow(
                            elevation = Theme.elevation.raised,
                            shape = shape,
                        )
                        .width(halfCircleWidth)
                        .height(halfCircleHeight)
                        .clip(shape)
                        .border(BorderWidth.thin, borderColor, shape)
                        .rowPressFeedback(
                            interaction = interactionSource,
                            shape = shape,
                            base = bgColor,
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Each size is one step smaller than in the circle style (`sm` with text, `md`
                    // alone) because the tab is shorter.
                    if (showText) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Icon(
                                source = icon,
                                size = IconSizes.default.sm,
                                tint = contentColor,
                            )
                            Text(
                                text = text,
                                style = Theme.typography.bodyExtraSmall,
                                color = contentColor,
                            )
                        }
                    } else {
                        Icon(
                            source = icon,
                            size = IconSizes.default.md,
                            tint = contentColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * 自定义内容回到顶部按钮。
 *
 * 允许调用方通过 `content` 完全自定义内容区域。
 *
 * @param visible 控制显示 / 隐藏
 * @param onClick 点击回调
 * @param modifier 外部 Modifier
 * @param theme 回到顶部主题（亮色 / 深色）
 * @param offset 整体偏移量
 * @param content 自定义内容
 */
@Composable
fun BackTopCustom(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: BackTopTheme = BackTopTheme.LIGHT,
    offset: Pair<Dp, Dp> = Pair(Spacing.lg, Spacing.lg),
    content: @Composable BoxScope.() -> Unit,
) {
    // No content colour is derived here; the custom `content` must choose its own colours for
    // contrast against `bgColor`.
    val colors = Theme.colors

    val bgColor = when (theme) {
        BackTopTheme.LIGHT -> colors.surface
        BackTopTheme.DARK -> colors.foreground
    }
    val borderColor = when (theme) {
        BackTopTheme.LIGHT -> colors.border
        BackTopTheme.DARK -> colors.border
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        // The box has no fixed size, so it wraps `content` plus the `Spacing.md` padding. Because
        // `padding` comes after `clickable`, the padded margin is tappable too. `clickable` uses
        // its default indication and its own interaction source, and the fill comes from a plain
        // `background` modifier clipped to `Theme.shapes.lg`. `content` runs in a `BoxScope`
        // aligned top-start, so children can override their alignment with `Modifier.align`.
        Box(
            modifier = Modifier
                .offset(x = -offset.first, y = -offset.second)
                .shadow(
                    elevation = Theme.elevation.raised,
                    shape = Theme.shapes.lg,
                )
                .clip(Theme.shapes.lg)
                .background(bgColor)
                .border(BorderWidth.thin, borderColor, Theme.shapes.lg)
                .clickable(onClick = onClick)
                .padding(Spacing.md),
            contentAlignment = Alignment.TopStart,
            content = content,
        )
    }
}
