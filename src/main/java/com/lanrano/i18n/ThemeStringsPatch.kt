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

/** 未填任何字段 */
fun ThemeStringsPatch.isEmpty(): Boolean =
    theme == null && language == null && light == null && dark == null && system == null

/** patch 为 null 或为空时原样返回 */
fun ThemeStrings.merge(patch: ThemeStringsPatch?): ThemeStrings {
    if (patch == null || patch.isEmpty()) return this
    return copy(
        theme = patch.theme ?: theme,
        language = patch.language ?: language,
        light = patch.light ?: light,
        dark = patch.dark ?: dark,
        system = patch.system ?: system,
    )
}
