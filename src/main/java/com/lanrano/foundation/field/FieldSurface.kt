package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import com.lanrano.foundation.material.DecoratedSurface
import com.lanrano.foundation.material.surfaceShadowStyles
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Shape

/** The field's outer surface: the theme's field shadows under [shape] when [shadowed], else none. */
@Composable
fun FieldSurface(
    modifier: Modifier = Modifier,
    shape: Shape = FieldDefaults.shape,
    shadowed: Boolean = true,
    content: @Composable () -> Unit,
) {
    DecoratedSurface(
        modifier = modifier,
        shape = shape,
        shadows = if (shadowed) surfaceShadowStyles().field else emptyList(),
        content = content,
    )
}
