/*
 * One action sheet entry: a required label, with optional description, icon, badge and text color,
 * and two flags that default to false.
 */
package com.lanrano.components.actionsheet

import com.tencent.kuikly.compose.ui.graphics.Color

data class ActionSheetItem(
    val label: String,
    val description: String? = null,
    val icon: String? = null,
    val badge: String? = null,
    val showRedPoint: Boolean = false,
    val disabled: Boolean = false,
    val textColor: Color? = null,
)
