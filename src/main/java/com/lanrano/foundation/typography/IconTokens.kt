package com.lanrano.foundation.typography

import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * Icon scale from xs to xl; default rises from 12dp to 24dp.
 */
data class IconTokens(
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
)
