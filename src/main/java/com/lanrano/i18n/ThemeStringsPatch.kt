package com.lanrano.i18n

/**
 * 主题文案 Patch
 */
data class ThemeStringsPatch(
    /** 主题 */
    val theme: String? = null,
    /** 语言 */
    val language: String? = null,
    /** 浅色 */
    val light: String? = null,
    /** 深色 */
    val dark: String? = null,
    /** 跟随系统 */
    val system: String? = null
)
