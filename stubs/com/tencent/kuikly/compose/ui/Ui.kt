// Stand-in for Kuikly's com.tencent.kuikly.compose.ui, handing on to Compose Desktop (androidx.compose.ui).
// Only the symbols the library calls.
package com.tencent.kuikly.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.composed as xComposed
import androidx.compose.ui.zIndex as xZIndex

typealias Alignment = androidx.compose.ui.Alignment
typealias Modifier = androidx.compose.ui.Modifier

fun Modifier.composed(factory: @Composable Modifier.() -> Modifier): Modifier = xComposed(factory = factory)

fun Modifier.zIndex(zIndex: Float): Modifier = xZIndex(zIndex)
