package com.lanrano.foundation.field

import com.tencent.kuikly.compose.ui.unit.Dp

/** One field size's geometry. */
data class FieldTokens(
    val height: Dp,
    val paddingHorizontal: Dp,
    val borderWidth: Dp,
)
