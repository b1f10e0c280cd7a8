/*
 * Registers a composable's bounds with the page swipe-back gate taken from the composition local,
 * re-claiming after every layout pass and releasing when the composable leaves composition.
 */
@file:JvmName("PageSwipeBackGateKt")

package com.lanrano.gestures

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.composed
import com.tencent.kuikly.compose.ui.layout.boundsInRoot
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned

/**
 * 把本元素在根坐标系中的范围登记为横向拖拽区域，离开组合时注销；
 * 没有提供 [LocalPageSwipeBackGate] 时原样返回。[active] 返回 false 时该区域不生效。
 */
fun Modifier.ownsHorizontalDrag(active: () -> Boolean = { true }): Modifier = composed {
    val gate = LocalPageSwipeBackGate.current ?: return@composed this
    // A stable token per modifier instance means repeated claims overwrite one region.
    val token = remember { Any() }
    // The stored predicate reads this state, so it always calls the latest active lambda.
    val currentActive by rememberUpdatedState(active)
    // Keyed on the gate, so if the gate changes, the old one is released.
    DisposableEffect(gate) {
        onDispose { gate.release(token) }
    }
    onGloballyPositioned { coordinates ->
        gate.claim(token, coordinates.boundsInRoot()) { currentActive() }
    }
}

/** 当前页面的滑动返回门禁，未提供时为 null。 */
val LocalPageSwipeBackGate = compositionLocalOf<PageSwipeBackGate?> { null }
