package com.lanrano.components.avatar

import com.tencent.kuikly.compose.ui.graphics.painter.Painter

/**
 * AvatarGroup 的单项数据 —— 每项一个头像,URL 与降级文字一一对应。
 */
data class AvatarGroupItem(
    /** 降级文字:姓名 / 昵称 */
    val fallback: String,
    /** 远程资源 URL,可空 */
    val url: String? = null,
    /** 外部直接提供的 Painter,可空 */
    val painter: Painter? = null,
)
