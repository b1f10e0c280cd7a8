package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Token 渐变色停。
 */
data class TokenGradientStop(val offset: Float, val color: Color)
