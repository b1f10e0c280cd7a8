package com.lanrano.components.input

import com.tencent.kuikly.compose.ui.text.input.KeyboardType

/** Keyboard for a number field: digits only when the value can only be a non-negative integer. */
fun numberFieldKeyboard(nonNegativeInteger: Boolean): KeyboardType =
    if (nonNegativeInteger) KeyboardType.Number else KeyboardType.Decimal
