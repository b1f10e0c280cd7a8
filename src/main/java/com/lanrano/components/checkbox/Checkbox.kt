/*
 * Draws a checkbox and its labelled and grouped variants, all stateless: the caller holds the
 * checked value and each click reports the inverted value through a callback. Each public
 * composable attaches accessibility semantics and a tri-state toggle to a touch-sized container.
 * It then hands the same pressed and checked inputs to the private CheckboxMark, which draws the
 * visible box. CheckboxMark animates a filled layer in and out and scales the box while it is
 * pressed. CheckboxGroup builds on CheckboxWithLabel by turning each row's toggle into a new
 * selection set.
 */
package com.lanrano.components.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.check
import com.lanrano.components.icon.filled
import com.lanrano.components.icon.minus
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.control.selectionOutline
import com.lanrano.foundation.control.selectionTimingEasing
import com.lanrano.foundation.interaction.controlLabel
import com.lanrano.foundation.interaction.controlSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.feedbackDuration
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.sizeIn
import com.tencent.kuikly.compose.foundation.selection.triStateToggleable
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.state.ToggleableState
import com.tencent.kuikly.compose.ui.text.font.FontWeight

/** gear-ui Checkbox. 选择指示：checked + indeterminate。 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indeterminate: Boolean = false,
    size: CheckboxSize = CheckboxSize.MEDIUM,
    contentDescription: String? = null,
) {
    // This one interaction source is passed to triStateToggleable and also read here. Presses on
    // the whole touch target therefore reach CheckboxMark as the pressed flag that drives the
    // shrink animation.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // 命中区域至少达到触摸下限；视觉尺寸由内部标志单独控制。
    val targetModifier = modifier.sizeIn(
        minWidth = ControlGeometry.selectionTouchTarget,
        minHeight = ControlGeometry.selectionTouchTarget,
    )
    // Both click paths send !checked, so an indeterminate box reports a value based only on
    // checked. With indeterminate=true and checked=false a click sends true. The semantics onClick
    // is null when disabled, while triStateToggleable gets the enabled flag to block input
    // instead.
    Box(
        modifier = targetModifier
            .controlSemantics(
                label = contentDescription.controlLabel(),
                state = checkboxState(checked, indeterminate),
                role = Role.Checkbox,
                onClick = if (enabled) { { onCheckedChange(!checked) } } else null,
            )
            .triStateToggleable(
                state = when {
                    // Indeterminate takes precedence: checked=true with indeterminate=true yields
                    // Indeterminate, matching the order used in checkboxState.
                    indeterminate -> ToggleableState.Indeterminate
                    checked -> ToggleableState.On
                    else -> ToggleableState.Off
                },
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onClick = { onCheckedChange(!checked) },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The mark draws at its own size, centred inside the larger hit area, so changing size
        // never shrinks the touch target.
        CheckboxMark(
            checked = checked,
            indeterminate = indeterminate,
            enabled = enabled,
            pressed = pressed,
            size = size,
        )
    }
}

/**
 * Returns the localized state text for accessibility, using the same precedence as the toggle:
 * indeterminate first, then checked, then unselected.
 */
@Composable
private fun checkboxState(checked: Boolean, indeterminate: Boolean): String {
    val strings = I18n.strings.common
    return when {
        indeterminate -> strings.partiallySelected
        checked -> strings.selected
        else -> strings.unselected
    }
}

@Composable
private fun CheckboxMark(
    checked: Boolean,
    indeterminate: Boolean,
    enabled: Boolean,
    pressed: Boolean,
    size: CheckboxSize,
) {
    val colors = Theme.colors
    val motion = Theme.motion
    // Each size enum maps to a fixed visual box dimension from ControlGeometry; the touch target
    // stays the same for all three.
    val boxSize = when (size) {
        CheckboxSize.SMALL -> ControlGeometry.selectionSmall
        CheckboxSize.MEDIUM -> ControlGeometry.selectionMedium
        CheckboxSize.LARGE -> ControlGeometry.selectionLarge
    }
    // Both checked and indeterminate count as active, so both reveal the filled layer and the
    // primary-coloured border.
    val active = checked || indeterminate
    // Animates from 0 to 1 when the box becomes active and back to 0 when it is cleared. That
    // single value drives the fill's alpha, scale and horizontal slide.
    val progress by animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(
            durationMillis = motion.feedbackDuration(FeedbackDefaults.selectionRevealDuration),
            easing = selectionTimingEasing,
        ),
    )
    // Shrinks only while pressed, enabled and motion.normal is positive; otherwise the target
    // stays 1f, so disabled boxes never react to presses.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed && enabled && motion.normal > 0) {
            FeedbackDefaults.selectionPressScale
        } else {
            1f
        },
        animationSpec = tween(
            durationMillis = motion.feedbackDuration(FeedbackDefaults.selectionPressDuration),
            easing = selectionTimingEasing,
        ),
    )
    // graphicsLayer translation is in pixels, so the Dp travel distance is converted with the
    // current density first.
    val indicatorTravelPx = with(LocalDensity.current) {
        ControlGeometry.checkboxIndicatorTravel.toPx()
    }
    Box(
        modifier = Modifier
            .size(boxSize)
            .graphicsLayer {
                // 只做 alpha / scale 反馈。
                this.alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity
                // The scale applies to the whole box, border and fill included, because it sits
                // before clip and border in the modifier chain.
                this.scaleX = pressScale
                this.scaleY = pressScale
            }
            .clip(Theme.shapes.sm)
            .background(colors.surface)
            .border(
                width = BorderWidth.thin,
                color = if (active) colors.primary else selectionOutline(),
                shape = Theme.shapes.sm,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The fill layer is always composed; at progress 0 it is fully transparent, and the outer
        // clip keeps it inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = progress
                    // Interpolates linearly from selectionRevealScale at progress 0 up to 1 at
                    // progress 1. For example, a reveal scale of 0.5 at progress 0.5 gives 0.5 +
                    // 0.5 × 0.5 = 0.75.
                    scaleX = FeedbackDefaults.selectionRevealScale +
                        (1f - FeedbackDefaults.selectionRevealScale) * progress
                    scaleY = scaleX
                    // The offset runs from minus the full travel at progress 0 to zero at progress
                    // 1, so the fill slides in from the left as it appears.
                    translationX = -indicatorTravelPx * (1f - progress)
                }
                .background(colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            // Shows a minus glyph for indeterminate and a check otherwise, sized to two thirds of
            // the box; a 24dp box gives a 16dp icon.
            Icon(
                source = (if (indeterminate) Icons.minus else Icons.check).filled,
                contentDescription = null,
                size = boxSize * (2f / 3f),
                tint = colors.primaryForeground,
            )
        }
    }
}

/** gear-ui CheckboxWithLabel —— 带文本标签的复选框。 */
@Composable
fun CheckboxWithLabel(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: CheckboxSize = CheckboxSize.MEDIUM,
) {
    // The whole row, label included, is the toggle target. The row never shows the indeterminate
    // state.
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Row(
        modifier = modifier
            .heightIn(min = ControlGeometry.selectionTouchTarget)
            .controlSemantics(
                label = label,
                state = checkboxState(checked = checked, indeterminate = false),
                role = Role.Checkbox,
                onClick = if (enabled) { { onCheckedChange(!checked) } } else null,
            )
            .triStateToggleable(
                state = if (checked) ToggleableState.On else ToggleableState.Off,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onClick = { onCheckedChange(!checked) },
            )
            .padding(vertical = Spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // pressed comes from the row's interaction source, so pressing the label text also scales
        // the mark.
        CheckboxMark(
            checked = checked,
            indeterminate = false,
            enabled = enabled,
            pressed = pressed,
            size = size,
        )
        // Disabled rows switch the label to the muted foreground colour, while the mark fades
        // through its own alpha.
        Text(
            text = label,
            color = if (enabled) colors.foreground else colors.mutedForeground,
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/** gear-ui CheckboxGroup —— 复选框组（多选）。 */
@Composable
fun CheckboxGroup(
    options: List<String>,
    selectedOptions: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Each option string serves as both the row label and the selection key. Repeated strings
    // yield rows that share one checked state.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // checked is taken from selectedOptions, so the row only changes after the caller passes
        // back the set it received through onSelectionChange.
        options.forEach { option ->
            CheckboxWithLabel(
                checked = selectedOptions.contains(option),
                onCheckedChange = { checked ->
                    val newSelection = if (checked) {
                        // Set plus builds a new set and never mutates selectedOptions; adding a
                        // value that is already present returns an equal set.
                        selectedOptions + option
                    } else {
                        // Removing an option that is absent leaves the set unchanged, but
                        // onSelectionChange is still called.
                        selectedOptions - option
                    }
                    onSelectionChange(newSelection)
                },
                label = option,
                enabled = enabled,
            )
        }
    }
}
