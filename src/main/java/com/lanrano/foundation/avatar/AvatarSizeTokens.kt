/*
 * Five circular avatar presets whose size, font size and border width all rise together from
 * smallest to largest.
 */
package com.lanrano.foundation.avatar

import com.lanrano.foundation.layout.Radius
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * 头像尺寸预设
 */
object AvatarSizeTokens {
    /**
     * Each preset is built once when the object initializes, and every caller then shares that
     * same instance.
     */
    val XSmall = AvatarTokens(
        size = 24.dp,
        shape = Radius.circle,
        fontSize = 10,
        borderWidth = 1.dp
    )

    val Small = AvatarTokens(
        size = 40.dp,
        shape = Radius.circle,
        fontSize = 14,
        borderWidth = 2.dp
    )

    val Medium = AvatarTokens(
        size = 48.dp,
        shape = Radius.circle,
        fontSize = 16,
        borderWidth = 3.dp
    )

    val Large = AvatarTokens(
        size = 64.dp,
        shape = Radius.circle,
        fontSize = 20,
        borderWidth = 4.dp
    )

    /**
     * Largest preset; its border steps from 4 to 6 dp, the only jump between neighbors larger than
     * 1 dp.
     */
    val XLarge = AvatarTokens(
        size = 80.dp,
        shape = Radius.circle,
        fontSize = 24,
        borderWidth = 6.dp
    )
}
