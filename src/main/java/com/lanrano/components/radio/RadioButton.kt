/*
 * Draws circular radio controls: a standalone mark, a mark beside a text label, and a vertical
 * group with one labeled row per option. Both single-item entry points build a clickable container
 * with radio semantics and their own interaction source, then pass selected, enabled, pressed and
 * size to the shared private mark renderer. The mark animates two scales from the theme's motion
 * settings: a press shrink of the whole circle and a fill scale for the inner thumb. The caller
 * owns selection state; the group works it out by comparing each option with the selected one.
 */
package com.lanrano.components.radio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.control.selectionOutline
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.interaction.controlLabel
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.feedbackDuration
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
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
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.sizeIn
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.font.FontWeight

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: RadioSize = RadioSize.MEDIUM,
    contentDescription: String? = null,
) {
    // Remembered so the same source survives recomposition; clickable reports presses into it, and
    // collecting it drives the press scale in the mark.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // sizeIn keeps the tap area at least the touch-target size even when the mark is smaller.
    // Semantics get a null action when disabled, so accessibility offers no click. indication is
    // null because press feedback comes only from the mark's scale.
    val clickableModifier =
        modifier
            .sizeIn(
                minWidth = ControlGeometry.selectionTouchTarget,
                minHeight = ControlGeometry.selectionTouchTarget,
            )
            .choiceSemantics(
                label = contentDescription.controlLabel(),
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick.takeIf { enabled },
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )

    // Centers the mark inside the possibly larger touch area.
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        RadioMark(
            selected = selected,
            enabled = enabled,
            pressed = isPressed,
            size = size,
        )
    }
}

@Composable
private fun RadioMark(
    selected: Boolean,
    enabled: Boolean,
    pressed: Boolean,
    size: RadioSize,
) {
    val colors = Theme.colors
    val motion = Theme.motion
    // The size enum only picks the outer diameter; the thumb size is derived from it further down.
    val diameter = when (size) {
        RadioSize.SMALL -> ControlGeometry.selectionSmall
        RadioSize.MEDIUM -> ControlGeometry.selectionMedium
        RadioSize.LARGE -> ControlGeometry.selectionLarge
    }
    // Unselected with motion on, the target is radioExitScale; otherwise it stays at 1. With
    // motion.normal at 0 the scale never changes, and the thumb is hidden only by its alpha.
    val selectionFillScale by animateFloatAsState(
        targetValue = if (!selected && motion.normal > 0) FeedbackDefaults.radioExitScale else 1f,
        animationSpec = tween(
            durationMillis = motion.feedbackDuration(FeedbackDefaults.radioRevealDuration),
            easing = FeedbackDefaults.pressEasing,
        ),
    )
    // Shrinks only while a press is held on an enabled control with motion on; releasing animates
    // back to 1.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed && enabled && motion.normal > 0) {
            FeedbackDefaults.selectionPressScale
        } else {
            1f
        },
        animationSpec = tween(
            durationMillis = motion.feedbackDuration(FeedbackDefaults.pressDuration),
            easing = FeedbackDefaults.pressEasing,
        ),
    )

    // graphicsLayer comes before clip and border, so alpha and the press scale apply to the fill
    // and outline together. Selected fills and outlines with primary; unselected uses surface with
    // the shared selection outline.
    Box(
        modifier = Modifier
            .size(diameter)
            .graphicsLayer {
                alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity
                scaleX = pressScale
                scaleY = pressScale
            }
            .clip(CircleShape)
            .background(if (selected) colors.primary else colors.surface)
            .border(
                width = BorderWidth.thin,
                color = if (selected) colors.primary else selectionOutline(),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Thumb keeps the same proportion to the mark as at medium size
        val thumbSize = ControlGeometry.radioThumb * (diameter / ControlGeometry.selectionMedium)
        // The thumb is always laid out, even when unselected, so its scale animation has a target
        // to run on.
        Box(
            modifier = Modifier
                .size(thumbSize)
                .graphicsLayer {
                    // Alpha switches at once, not animated. On deselect the thumb vanishes
                    // immediately and its shrink is hidden. On select it shows at once while the
                    // scale grows from the exit scale back to 1, which gives a reveal.
                    alpha = if (selected) 1f else 0f
                    scaleX = selectionFillScale
                    scaleY = selectionFillScale
                }
                .clip(CircleShape)
                .background(colors.primaryForeground),
        )
    }
}

@Composable
fun RadioButtonWithLabel(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: RadioSize = RadioSize.MEDIUM,
) {
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The whole row is the hit target and carries the label as its semantics label. Padding comes
    // after clickable, so the vertical padding stays inside the tappable area.
    Row(
        modifier = modifier
            .heightIn(min = ControlGeometry.selectionTouchTarget)
            .choiceSemantics(
                label = label,
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick.takeIf { enabled },
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(vertical = Spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.md),
    ) {
        RadioMark(
            selected = selected,
            enabled = enabled,
            pressed = isPressed,
            size = size,
        )
        // Disabled dims the text through alpha only; the color stays foreground.
        Text(
            text = label,
            modifier = Modifier.graphicsLayer {
                alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity
            },
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = colors.foreground,
        )
    }
}

/**
 * Renders nothing for an empty list. Rows always use the default medium size.
 */
@Composable
fun <T> RadioGroup(
    options: List<T>,
    selectedOption: T?,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelProvider: (T) -> String = { it.toString() },
) {
    Column(modifier = modifier) {
        // Selection uses ==, so a null selectedOption selects no row unless the list holds null,
        // and equal duplicates both show as selected. Tapping an already selected row still calls
        // onOptionSelected.
        options.forEach { option ->
            RadioButtonWithLabel(
                selected = option == selectedOption,
                onClick = { onOptionSelected(option) },
                label = labelProvider(option),
                enabled = enabled,
            )
        }
    }
}
