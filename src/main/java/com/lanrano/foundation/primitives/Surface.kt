/*
 * Renders a token-styled container that reacts to enabled and pressed state. Surface turns the
 * token radius into a rounded shape and delegates to SurfaceWithShape, which reads press state
 * from the interaction source, picks background, border and scale, folds them into one modifier
 * chain and draws the content centered in a Box.
 */
package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.interaction.InteractionState
import com.lanrano.foundation.interaction.MutableInteractionSource
import com.lanrano.foundation.interaction.createMutableInteractionSource
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.BoxScope
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.scale
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * The default interaction source is remembered so it persists across recompositions; passing one
 * in lets callers share press state.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tokens: SurfaceTokens,
    colors: SurfaceColorTokens,
    interactionSource: MutableInteractionSource = remember { createMutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    SurfaceWithShape(
        modifier = modifier,
        enabled = enabled,
        tokens = tokens,
        colors = colors,
        interactionSource = interactionSource,
        onClick = onClick,
        shape = RoundedCornerShape(tokens.radius),
        content = content,
    )
}

@Composable
fun SurfaceWithShape(
    modifier: Modifier,
    enabled: Boolean,
    tokens: SurfaceTokens,
    colors: SurfaceColorTokens,
    interactionSource: MutableInteractionSource,
    onClick: (() -> Unit)?,
    shape: Shape,
    content: @Composable BoxScope.() -> Unit,
) {
    val pressed = interactionSource.currentState is InteractionState.Pressed
    // Disabled is checked first, so a disabled surface never shows the pressed background.
    val resolvedBackground = when {
        !enabled -> colors.disabledBackground
        pressed -> colors.pressedBackground
        else -> colors.background
    }
    val resolvedBorder = if (enabled) colors.border else colors.disabledBorder
    // With the default token of 0.98, a 100dp-wide pressed surface draws at 98dp; otherwise the
    // scale stays 1.
    val pressScale = if (pressed && enabled) tokens.pressScale else 1f
    // Clip comes before background so the fill follows the shape, and padding comes last so it
    // insets only the content. A height or border width of zero or less skips that modifier, and a
    // null onClick adds no click handling.
    val mergedModifier = modifier
        .then(if (tokens.height > 0.dp) Modifier.height(tokens.height) else Modifier)
        .scale(pressScale)
        .clip(shape)
        .background(resolvedBackground)
        .then(if (tokens.borderWidth > 0.dp) Modifier.border(tokens.borderWidth, resolvedBorder, shape) else Modifier)
        .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
        .padding(tokens.padding)

    Box(modifier = mergedModifier, contentAlignment = Alignment.Center, content = content)
}
