/*
 * Draws a surface for a Material as a clipped Box that either layers a native blur view under a
 * translucent role-colored tint or fills with an opaque color, then places the content on top. The
 * role picks the theme color. Roles other than Chrome take the overlay shadow styles, which are
 * split into outer shadows and an optional border and handed to DecoratedSurface.
 */
package com.lanrano.foundation.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.extension.MakeKuiklyComposeNode
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.RectangleShape
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.core.views.BlurAttr
import com.tencent.kuikly.core.views.BlurView

/**
 * 不透明回退色。`null`（默认）时按 [Material.role] 映射：`Overlay` →
 * `colors.popover`、`Chrome` → `colors.background`。仅在未启用模糊时使用。
 */
@Composable
fun MaterialSurface(
    material: Material,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    fallback: Color? = null,
    content: @Composable () -> Unit,
) {
    val colors = Theme.colors
    // The `when` is exhaustive over both roles. The result is the tint for the blur path, and the
    // opaque fill when no fallback is given.
    val roleColor = when (material.role) {
        MaterialRole.Chrome -> colors.background
        MaterialRole.Overlay -> colors.popover
    }
    val opaque = fallback ?: roleColor
    val blurOn = isMaterialBlurEnabled()
    // Chrome 不带阴影；inset 阴影转为描边，其余作为外阴影。
    val shadows = if (material.role == MaterialRole.Chrome) emptyList() else surfaceShadowStyles().overlay
    // Only the first inset shadow becomes a border, built from its color and blur value. Any later
    // inset shadows are dropped, since the filter below also excludes them.
    val border = shadows.firstOrNull { it.inset }?.let { SurfaceBorder(it.color, it.blur) }
    DecoratedSurface(
        modifier = modifier,
        shape = shape,
        shadows = shadows.filterNot { it.inset },
        border = border,
    ) {
        // Clipping to the shape keeps the blur node and tint layer inside the shape's corners.
        Box(modifier = Modifier.clip(shape)) {
            if (blurOn) {
                // The factory is remembered once. The init and update lambdas are keyed on
                // material, so a new material reapplies its blurRadius.
                MakeKuiklyComposeNode<BlurView>(
                    remember { { BlurView() } },
                    Modifier.matchParentSize(),
                    remember(material) {
                        { with(viewAttr as BlurAttr) { blurRadius(material.blurRadius) } }
                    },
                    remember(material) {
                        { with(it.viewAttr as BlurAttr) { blurRadius(material.blurRadius) } }
                    },
                )
                // 半透明"玻璃"底色，取角色色。
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(roleColor.copy(alpha = material.tintAlpha)),
                )
            } else {
                Box(modifier = Modifier.matchParentSize().background(opaque))
            }
            // Content comes last, so it draws above the blur and tint layers.
            content()
        }
    }
}
