/*
 * Draws and drives a toggle switch built on the Kuikly Compose runtime. Switch and SwitchWithLabel
 * each own one interaction source, attach toggle behaviour and semantics to an outer container,
 * and pass the checked value and collected press state down to SwitchVisual. SwitchVisual owns no
 * state: it derives all sizes from one size ratio and runs three animations from checked and
 * pressed, for thumb travel, track colour and press scale. The LOADING type disables toggling in
 * both wrappers and also suppresses the press scale in the visual.
 */
package com.lanrano.components.switch_

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanrano.components.icon.ArrowsClockwise
import com.lanrano.components.icon.Check
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.X
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.control.selectionTimingEasing
import com.lanrano.foundation.control.switchDampingRatio
import com.lanrano.foundation.control.switchSpringStiffness
import com.lanrano.foundation.control.switchThumbPosition
import com.lanrano.foundation.interaction.controlLabel
import com.lanrano.foundation.interaction.controlSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.feedbackDuration
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.LoadingIndicator
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.theme.DefaultPalette
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.snap
import com.tencent.kuikly.compose.animation.core.spring
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.sizeIn
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.selection.toggleable
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.graphics.lerp
import com.tencent.kuikly.compose.ui.graphics.luminance
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Switch — 开关组件
 *
 * @param checked 是否开启
 * @param onCheckedChange 状态变更回调
 * @param modifier 修饰符
 * @param enabled 是否可用，默认 true
 * @param type Switch 类型，默认 FILL
 * @param size Switch 尺寸，默认 MEDIUM
 * @param trackOnColor 开启轨道颜色（null 使用 colors.primary）
 * @param trackOffColor 关闭轨道颜色（null 时按背景亮度取默认色）
 * @param openText 开启时的文本（TEXT 类型）
 * @param closeText 关闭时的文本（TEXT 类型）
 * @param contentDescription 无障碍描述
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: SwitchType = SwitchType.FILL,
    size: SwitchSize = SwitchSize.MEDIUM,
    trackOnColor: Color? = null,
    trackOffColor: Color? = null,
    openText: String = I18n.strings.field.switchOn,
    closeText: String = I18n.strings.field.switchOff,
    contentDescription: String? = null
) {
    // Remembered so the same source survives recomposition; toggleable writes press interactions
    // into it and the line below reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    // Feeds SwitchVisual's press-scale animation, so the visual shrinks while a finger is down
    // even though SwitchVisual has no input handling of its own.
    val isPressed by interactionSource.collectIsPressedAsState()
    // A disabled switch or a LOADING one cannot be toggled, but only enabled dims the visual, so
    // LOADING stays fully opaque while still ignoring taps.
    val interactive = enabled && type != SwitchType.LOADING

    // The minimum size below keeps the touch area at least selectionTouchTarget on both axes even
    // when the track is smaller; the track is centred inside it.
    Box(
        modifier = modifier
            .controlSemantics(
                contentDescription.controlLabel(),
                switchState(checked),
                Role.Switch,
                if (interactive) remember(onCheckedChange, checked) { { onCheckedChange(!checked) } } else null
            )
            .sizeIn(
                minWidth = ControlGeometry.selectionTouchTarget,
                minHeight = ControlGeometry.selectionTouchTarget
            )
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,          // 无 ripple 效果
                enabled = interactive,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // Receives the caller's colours and texts unchanged; nulls are resolved inside
        // SwitchVisual.
        SwitchVisual(
            checked = checked,
            enabled = enabled,
            pressed = isPressed,
            type = type,
            size = size,
            trackOnColor = trackOnColor,
            trackOffColor = trackOffColor,
            openText = openText,
            closeText = closeText
        )
    }
}

/** Renders the Switch visual track/thumb without owning toggle state. */
@Composable
fun SwitchVisual(
    checked: Boolean,
    enabled: Boolean,
    pressed: Boolean,
    type: SwitchType,
    size: SwitchSize,
    trackOnColor: Color?,
    trackOffColor: Color?,
    openText: String,
    closeText: String
) {
    val colors = Theme.colors
    val motion = Theme.motion
    // One ratio relative to MEDIUM scales every dimension together, so proportions never change
    // between sizes; for example, a ratio of 0.8 turns a 50 dp width into 40 dp and a 4 dp inset
    // into 3.2 dp.
    val ratio = when (size) {
        SwitchSize.SMALL  -> ControlGeometry.selectionSmall / ControlGeometry.selectionMedium
        SwitchSize.MEDIUM -> 1f
        SwitchSize.LARGE  -> ControlGeometry.selectionLarge / ControlGeometry.selectionMedium
    }
    val trackWidth = ControlGeometry.switchWidth * ratio
    val trackHeight = ControlGeometry.switchHeight * ratio
    val thumbWidth = ControlGeometry.switchThumbWidth * ratio
    val thumbHeight = ControlGeometry.switchThumbHeight * ratio
    val padding = ControlGeometry.switchInset * ratio
    // 关闭动效时直接跳到终点
    val thumbProgress by animateFloatAsState(
        if (checked) 1f else 0f,
        if (motion.normal <= 0) snap() else spring(switchDampingRatio, switchSpringStiffness(motion))
    )
    // Track colour progress runs on a tween, separately from the thumb spring, so colour and
    // position can finish at different times.
    val bgColorProgress by animateFloatAsState(
        if (checked) 1f else 0f,
        tween(feedbackDuration(motion, FeedbackDefaults.switchColorDuration), easing = FeedbackDefaults.switchEasing)
    )
    // Scale falls back to 1 when disabled, loading, not pressed or when motion is off, so only an
    // actionable press shrinks the switch.
    val scaleValue by animateFloatAsState(
        if (pressed && enabled && type != SwitchType.LOADING && motion.normal > 0) FeedbackDefaults.selectionPressScale else 1f,
        tween(feedbackDuration(motion, FeedbackDefaults.selectionPressDuration), easing = selectionTimingEasing)
    )
    // thumbProgress is the animated 0-to-1 progress; switchThumbPosition turns it, with the track
    // width, thumb width and inset, into a horizontal distance, and the result is read as dp.
    val thumbOffsetX = switchThumbPosition(thumbProgress, trackWidth, thumbWidth, padding).dp
    // Null colours fall back to theme-dependent defaults: the off track follows background
    // luminance and the on track uses the theme primary.
    val resolvedTrackOff = trackOffColor ?: switchTrackOff()
    val resolvedTrackOn = trackOnColor ?: colors.primary
    // Blends the two track colours by the animated progress, so at 0.5 halfway through a toggle
    // the track shows a colour midway between off and on.
    val trackColor = lerp(resolvedTrackOff, resolvedTrackOn, bgColorProgress)
    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .graphicsLayer {
                // Set on the graphics layer of the track, so the fade and scale also apply to the
                // thumb and its content nested inside.
                this.alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity
                scaleX = scaleValue
                scaleY = scaleValue
            }
            .clip(Theme.shapes.full)
            .background(trackColor),
        contentAlignment = Alignment.CenterStart
    ) {
        // The parent aligns CenterStart, which centres the thumb vertically; the thumb's
        // horizontal place comes only from the x offset.
        Box(
            modifier = Modifier
                .offset(x = thumbOffsetX)
                .width(thumbWidth)
                .height(thumbHeight)
                .clip(Theme.shapes.full)
                .background(switchThumb()),
            contentAlignment = Alignment.Center
        ) {
            // Thumb content takes the primary colour when on and the muted foreground when off,
            // whatever track colours the caller passed.
            val contentColor = if (checked) colors.primary else colors.mutedForeground
            when (type) {
                SwitchType.TEXT -> Text(
                    text = if (checked) openText else closeText,
                    style = Theme.typography.bodySmall,
                    color = contentColor,
                    maxLines = 1
                )
                SwitchType.ICON -> Icon(
                    source = if (checked) Icons.Check else Icons.X,
                    size = IconSizes.default.xs,
                    tint = contentColor
                )
                // With motion off a static arrows icon replaces the spinning indicator, so nothing
                // animates in loading state.
                SwitchType.LOADING -> if (motion.normal <= 0) {
                    Icon(Icons.ArrowsClockwise, size = IconSizes.default.xs, tint = contentColor)
                } else {
                    LoadingIndicator(size = IconSizes.default.xs, tint = contentColor, strokeWidth = BorderWidth.thin)
                }
                // FILL draws a bare thumb with no content.
                SwitchType.FILL -> Unit
            }
        }
    }
}

/**
 * 获取状态描述
 */
@Composable
fun switchState(checked: Boolean): String = if (checked) {
    // Returned as the state description given to controlSemantics by both wrappers, so assistive
    // text follows the checked value.
    I18n.strings.common.on
} else {
    I18n.strings.common.off
}

/**
 * Switch — label 在前，滑块在后（行内右对齐）
 *
 * @param checked 是否开启
 * @param onCheckedChange 状态变更回调
 * @param label 左侧标签文案
 * @param modifier 修饰符
 * @param enabled 是否可用，默认 true
 * @param type Switch 类型，默认 FILL
 * @param size Switch 尺寸，默认 MEDIUM
 */
@Composable
fun SwitchWithLabel(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: SwitchType = SwitchType.FILL,
    size: SwitchSize = SwitchSize.MEDIUM
) {
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Same rule as in Switch: LOADING blocks toggling but, unlike disabled, does not dim the row
    // label.
    val interactive = enabled && type != SwitchType.LOADING

    // The whole row, label included, carries the semantics and the toggle, so tapping the label
    // flips the switch; the vertical padding is added after toggleable and so lies inside the
    // clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = ControlGeometry.selectionTouchTarget)
            .controlSemantics(
                label,
                switchState(checked),
                Role.Switch,
                if (interactive) remember(onCheckedChange, checked) { { onCheckedChange(!checked) } } else null
            )
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = interactive,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
            .padding(vertical = Spacing.md),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = if (enabled) colors.foreground else colors.mutedForeground
        )
        // This wrapper always uses default track colours and the default on/off texts, so a TEXT
        // switch here cannot show custom labels.
        SwitchVisual(
            checked = checked,
            enabled = enabled,
            pressed = isPressed,
            type = type,
            size = size,
            trackOnColor = null,
            trackOffColor = null,
            openText = I18n.strings.field.switchOn,
            closeText = I18n.strings.field.switchOff
        )
    }
}

// 深色背景使用暗色调色板，否则使用亮色调色板
@Composable
private fun switchTrackOff(): Color =
    if (Theme.colors.background.luminance() < 0.5f) DefaultPalette.darkSwitchTrackOff else DefaultPalette.lightSwitchTrackOff

/**
 * Uses the same luminance threshold as the off track, so thumb and track always switch between
 * dark and light palettes together; for example, a black background with luminance 0 picks the
 * dark colours.
 */
@Composable
private fun switchThumb(): Color =
    if (Theme.colors.background.luminance() < 0.5f) DefaultPalette.darkSwitchThumb else DefaultPalette.lightSwitchThumb
