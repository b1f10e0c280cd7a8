package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Token 渐变色停。
 */
data class TokenGradientStop(val position: Float, val color: Color)
