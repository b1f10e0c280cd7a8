/*
 * Builds the modifier chain for a tappable field surface. It fades the whole field when disabled,
 * clips it to the field shape, draws a border and fill chosen from the variant and the input
 * colors, and sends clicks through an activation tracker. One interaction source feeds hover,
 * press and click, so the border reacts to both hover and press.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanrano.foundation.interaction.activationTarget
import com.lanrano.foundation.interaction.rememberActivationTracker
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.hoverable
import com.tencent.kuikly.compose.foundation.interaction.collectIsHoveredAsState
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.GraphicsLayerScope
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer

@Composable
fun fieldTriggerModifier(
    enabled: Boolean,
    error: String?,
    variant: FieldVariant = FieldVariant.PRIMARY,
    onClick: () -> Unit,
): Modifier {
    // Shared by hoverable and clickable below; without it the hovered and pressed states collected
    // here would never change.
    val source = remember { MutableInteractionSource() }
    val activation = rememberActivationTracker()
    val hovered by source.collectIsHoveredAsState()
    val pressed by source.collectIsPressedAsState()
    val colors = LocalInputColors.current
    val shape = FieldDefaults.shape
    // Keyed on enabled, so the layer block keeps its identity across recompositions and changes
    // only when enabled flips; alpha is 1 when enabled, otherwise the disabled opacity.
    val opacityLayer = remember(enabled) { { layer: GraphicsLayerScope -> layer.alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity } }

    // Any non-null error passes the destructive color as the border override. An enabled field
    // that is being pressed swaps to the variant's pressed fill.
    return Modifier
        .graphicsLayer(opacityLayer)
        .clip(shape)
        .border(
            width = FieldSizeTokens.medium.borderWidth,
            color = inputBorderColor(
                colors.copy(border = variant.border(colors.border, enabled)),
                enabled,
                false,
                hovered || pressed,
                if (error != null) Theme.colors.destructive else null,
            ),
            shape = shape,
        )
        .background(if (enabled && pressed) variant.pressedFill() else variant.fill(colors.background, enabled))
        .hoverable(source, enabled = enabled)
        .activationTarget(activation)
        .clickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onClick = remember(activation, onClick) { {
                // Marked before onClick runs, so the tracker has already recorded the activation
                // when the callback acts.
                activation.mark()
                onClick()
            } },
        )
}
