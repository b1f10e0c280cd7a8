package com.lanrano.components.popover

import androidx.compose.runtime.Composable

/** 菜单项定义 */
data class PopoverMenuItem(
    val label: String,
    val icon: @Composable (() -> Unit)? = null,
    val disabled: Boolean = false,
    val danger: Boolean = false,
    val onClick: () -> Unit
)
