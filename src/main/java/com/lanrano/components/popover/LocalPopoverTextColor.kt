package com.lanrano.components.popover

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.tencent.kuikly.compose.ui.graphics.Color

/** Text colour of popover content; unspecified keeps the text style's own colour. */
val LocalPopoverTextColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }
