// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.focus, handing on to Compose Desktop
// (androidx.compose.ui.focus). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester as xFocusRequester
import androidx.compose.ui.focus.onFocusChanged as xOnFocusChanged

typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias FocusRequester = androidx.compose.ui.focus.FocusRequester

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = xFocusRequester(focusRequester)

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = xOnFocusChanged(onFocusChanged)
