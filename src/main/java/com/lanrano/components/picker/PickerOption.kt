package com.lanrano.components.picker

/**
 * 选项数据：`value` 为选项值，`label` 为显示文本，`children` 为下级选项（默认为空）。
 */
data class PickerOption(
    val value: String,
    val label: String,
    val children: List<PickerOption> = emptyList(),
)
