/*
 * Holds the four Dp measures that size one tag preset.
 */
package com.lanrano.foundation.tag

import com.tencent.kuikly.compose.ui.unit.Dp

internal data class TagTokens(
    val height: Dp,
    val paddingHorizontal: Dp,
    val iconSize: Dp,
    val iconBoxSize: Dp,
)
