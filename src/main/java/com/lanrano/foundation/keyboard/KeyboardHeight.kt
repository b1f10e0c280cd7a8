package com.lanrano.foundation.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.tencent.kuikly.compose.ui.unit.Dp

/** Height of the on-screen keyboard, 0.dp while it is hidden. */
@Composable
@ReadOnlyComposable
fun keyboardHeight(): Dp = LocalRuntimeEnvironment.current.keyboard.height
