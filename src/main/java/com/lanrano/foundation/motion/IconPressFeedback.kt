package com.lanrano.foundation.motion

import androidx.compose.runtime.Composable
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.interaction.pressedSurfaceColor
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.unit.Dp

/** Press feedback for icon controls: press scale, clip and pressed surface color. */
@Composable
internal fun Modifier.iconPressFeedback(
    pressed: Boolean,
    size: Dp,
    shape: Shape,
): Modifier = this
    .pressScale(pressed = pressed)
    .clip(shape = shape)
    .background(pressedSurfaceColor(Theme.colors.muted, pressed))
