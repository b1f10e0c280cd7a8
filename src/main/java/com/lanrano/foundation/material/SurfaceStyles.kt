/*
 * Resolves the shadow stacks for surfaces, fields and overlays: a value provided through the
 * static composition local wins; otherwise the theme background's luminance picks the dark or
 * light default set.
 */
package com.lanrano.foundation.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.luminance

/** 显式提供的阴影栈；为 null 时由 [surfaceShadowStyles] 按背景亮度选用默认值。 */
val LocalSurfaceShadowStyles: ProvidableCompositionLocal<SurfaceShadowStyles?> = staticCompositionLocalOf<SurfaceShadowStyles?> { null }

/** 读取当前阴影栈；未提供时按背景亮度选用亮 / 暗两套默认值。 */
@Composable
fun surfaceShadowStyles(): SurfaceShadowStyles {
    // A provided stack is returned as-is, skipping the theme lookup entirely.
    LocalSurfaceShadowStyles.current?.let { return it }

    // Luminance runs from 0 to 1; a background at 0.2 counts as dark, while exactly 0.5 counts as
    // light.
    val isDark = Theme.colors.background.luminance() < 0.5f
    return if (isDark) {
        SurfaceShadowStyles(
            surface = MaterialDefaults.darkSurface,
            field   = MaterialDefaults.darkField,
            overlay = MaterialDefaults.darkOverlay,
        )
    } else {
        SurfaceShadowStyles(
            surface = MaterialDefaults.lightSurface,
            field   = MaterialDefaults.lightField,
            overlay = MaterialDefaults.lightOverlay,
        )
    }
}
