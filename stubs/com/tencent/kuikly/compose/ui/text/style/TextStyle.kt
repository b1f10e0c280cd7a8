// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.text.style, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.text.style

typealias TextAlign = androidx.compose.ui.text.style.TextAlign
typealias TextOverflow = androidx.compose.ui.text.style.TextOverflow
