// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.input.pointer.util, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.input.pointer.util

typealias VelocityTracker = androidx.compose.ui.input.pointer.util.VelocityTracker
