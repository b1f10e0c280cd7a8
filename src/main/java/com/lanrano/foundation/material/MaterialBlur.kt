package com.lanrano.foundation.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether material surfaces blur what lies behind them; the app provides it. */
val LocalMaterialPolicy: ProvidableCompositionLocal<MaterialPolicy> = staticCompositionLocalOf { MaterialPolicy.Auto }

/**
 * Whether [MaterialSurface] draws the blur view under a translucent tint (true) or an opaque fill.
 * Auto leaves blur off: the desktop cannot blur what lies behind a node.
 */
@Composable
fun isMaterialBlurEnabled(): Boolean = when (LocalMaterialPolicy.current) {
    MaterialPolicy.Always -> true
    MaterialPolicy.Auto, MaterialPolicy.Never -> false
}
