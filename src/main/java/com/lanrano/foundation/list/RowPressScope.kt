package com.lanrano.foundation.list

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource

/** 行下沉反馈与可点击共享的 [MutableInteractionSource]；默认为 null。 */
val LocalRowInteractionSource: ProvidableCompositionLocal<MutableInteractionSource?> =
  compositionLocalOf { null }
