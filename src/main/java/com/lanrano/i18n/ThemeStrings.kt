package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/** 主题文案 */
@Immutable
data class ThemeStrings(
    /** 主题 */
    val theme: String,
    /** 语言 */
    val language: String,
    /** 浅色 */
    val light: String,
    /** 深色 */
    val dark: String,
    /** 跟随系统 */
    val system: String,
)
