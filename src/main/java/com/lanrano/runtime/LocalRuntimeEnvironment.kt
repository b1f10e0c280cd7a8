package com.lanrano.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Safe areas and keyboard inset of the app, provided by the host; the default has neither.
 */
public val LocalRuntimeEnvironment: ProvidableCompositionLocal<RuntimeEnvironment> =
    compositionLocalOf { RuntimeEnvironment() }

/**
 * Which bars add the safe area to their own padding; the host turns one off when it already pads
 * that edge.
 */
@Immutable
public data class RuntimeFlags(
    public val navBarConsumesTopSafeArea: Boolean = true,
    public val bottomNavBarConsumesBottomSafeArea: Boolean = true,
)

public val localRuntimeFlags: ProvidableCompositionLocal<RuntimeFlags> =
    staticCompositionLocalOf { RuntimeFlags() }

/**
 * Padding for a bar on [edge]: the current safe area of that edge when [consumesSafeArea], plus
 * [extraPadding].
 */
@Composable
public fun rememberSafeAreaInset(
    edge: SafeAreaEdge,
    consumesSafeArea: Boolean,
    extraPadding: Dp = 0.dp,
): Dp {
    val safeArea = LocalRuntimeEnvironment.current.safeArea
    val inset = when (edge) {
        SafeAreaEdge.Top -> safeArea.top
        SafeAreaEdge.Bottom -> safeArea.bottom
    }
    return (if (consumesSafeArea) inset else 0.dp) + extraPadding
}
