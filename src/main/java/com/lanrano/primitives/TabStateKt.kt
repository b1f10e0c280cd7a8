@file:JvmName("TabStateKt")

package com.lanrano.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * `remember` 包装. 在 Composable 内调用一次, 后续 Recomposition 拿同一个实例.
 *
 * 范例:
 * ```
 * val tabState = rememberTabState(0)
 * ```
 */
@Composable
fun rememberTabState(initialIndex: Int = 0): TabState = remember {
    // No remember keys, so a later initialIndex is ignored.
    TabState(initialIndex)
}
