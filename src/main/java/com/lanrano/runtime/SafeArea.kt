package com.lanrano.runtime

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * Insets the host reserves on each edge (status bar, home indicator, notches).
 */
@Immutable
public data class SafeArea(
    public val top: Dp = 0.dp,
    public val bottom: Dp = 0.dp,
    public val left: Dp = 0.dp,
    public val right: Dp = 0.dp,
)

/** The safe-area edges a bar can sit on. */
public enum class SafeAreaEdge {
    Top,
    Bottom,
}
