// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.input, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.input

typealias InputMode = androidx.compose.ui.input.InputMode
