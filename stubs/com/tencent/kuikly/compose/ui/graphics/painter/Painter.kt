// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.graphics.painter, handing on to Compose Desktop.
package com.tencent.kuikly.compose.ui.graphics.painter

typealias BitmapPainter = androidx.compose.ui.graphics.painter.BitmapPainter
typealias Painter = androidx.compose.ui.graphics.painter.Painter
