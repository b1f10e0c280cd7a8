/*
 * Supplies the default IconTokens scale that tag presets draw on, plus a separate Display scale of
 * 28dp, 36dp and 40dp.
 */
package com.lanrano.foundation.typography

import com.tencent.kuikly.compose.ui.unit.dp

object IconSizes {
    val default = IconTokens(
        xs = 12.dp,
        sm = 14.dp,
        md = 16.dp,
        lg = 18.dp,
        xl = 24.dp,
    )

    object Display {
        val sm = 28.dp
        val md = 36.dp
        val lg = 40.dp
    }
}
