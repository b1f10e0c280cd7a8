package com.lanrano.theme

import androidx.compose.runtime.Immutable
import com.lanrano.foundation.button.ButtonColors
import com.lanrano.foundation.field.InputColors

/**
 * One theme's palettes, installed by [ProvideTheme].
 */
@Immutable
data class ThemeSpec(
    val colors: Colors,
    val buttonColors: ButtonColors,
    val inputColors: InputColors,
)
