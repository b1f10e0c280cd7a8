package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import com.lanrano.components.icon.IconSource
import com.lanrano.foundation.primitives.Icon
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * A round icon button: a [size] circle filled with [backgroundColor] and an [iconSize] icon in
 * [contentColor] at its centre, with the shared press feedback. [contentDescription] names the
 * button, so the icon itself carries none.
 */
@Composable
fun IconActionButton(
    icon: IconSource,
    contentDescription: String?,
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp,
    backgroundColor: Color,
    contentColor: Color,
) {
    PressableFeedback(
        onClick = onClick,
        shape = CircleShape,
        contentDescription = contentDescription,
    ) {
        Box(
            modifier = Modifier.size(size).background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, iconSize, contentColor)
        }
    }
}
