package com.lanrano.components.drawer

import androidx.compose.runtime.Composable

/** 抽屉面板项。 */
data class DrawerItem(
    val title: String,
    val icon: @Composable (() -> Unit)? = null,
    val content: @Composable (() -> Unit)? = null,
)
