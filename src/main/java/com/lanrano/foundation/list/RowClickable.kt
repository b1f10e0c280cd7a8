/*
 * Attaches row press feedback and click handling to any container. The sink effect and the click
 * share one interaction source, so the visual press follows the same presses the click sees. Each
 * activation is marked on the tracker before the callback runs.
 */
package com.lanrano.foundation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lanrano.foundation.interaction.activationTarget
import com.lanrano.foundation.interaction.rememberActivationTracker
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.RectangleShape

/**
 * 把按压下沉反馈与点击作用于任意容器。
 *
 * 下沉反馈与 [clickable] 共享同一 [MutableInteractionSource]（优先取 [LocalRowInteractionSource]，
 * 为 null 时就地创建）。用 [activationTarget] 标记激活目标，并在 onClick 内先调用
 * [com.lanrano.foundation.interaction.ActivationTracker.mark] 记录本次激活，再执行回调。
 *
 * @param onClick 点击回调。
 * @param background 下沉态背景色（默认 [Theme.colors.surface]）。
 * @param enabled 是否可点击。
 */
@Composable
fun Modifier.rowClickable(
  onClick: () -> Unit,
  background: Color = Theme.colors.surface,
  enabled: Boolean = true,
): Modifier {
  // Reusing a provided row source lets an enclosing row and this modifier react to a single press.
  // A new source is remembered only when none is provided.
  val interactionSource = LocalRowInteractionSource.current ?: remember { MutableInteractionSource() }
  val activation = rememberActivationTracker()
  return rowPressFeedback(interactionSource, RectangleShape, enabled = enabled, clip = false, base = background)
    .activationTarget(activation)
    .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
      activation.mark()
      onClick()
    }
}
