// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.text.font, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.text.font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
