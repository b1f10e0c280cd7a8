package com.lanrano.foundation.avatar

import com.tencent.kuikly.compose.ui.unit.Dp

/**
 * One avatar size's geometry.
 *
 * @property shape corner radius.
 * @property fontSize initials font size in sp.
 */
data class AvatarTokens(
    val size: Dp,
    val shape: Dp,
    val fontSize: Int,
    val borderWidth: Dp,
)
