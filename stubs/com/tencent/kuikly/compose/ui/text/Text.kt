// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.text, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.text

typealias TextStyle = androidx.compose.ui.text.TextStyle
