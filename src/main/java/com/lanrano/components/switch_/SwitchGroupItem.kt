package com.lanrano.components.switch_

/**
 * 开关组项目数据
 * @param key 唯一标识符
 * @param label 项目标签
 * @param description 项目描述（可选）
 * @param enabled 是否启用
 */
data class SwitchGroupItem(
    val key: String,
    val label: String,
    val description: String? = null,
    val enabled: Boolean = true
)
