// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.state, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.state

typealias ToggleableState = androidx.compose.ui.state.ToggleableState
