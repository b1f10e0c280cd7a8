// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.graphics.drawscope, handing on to Compose Desktop
// (androidx.compose.ui.graphics.drawscope). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.drawscope.rotate as xRotate
import androidx.compose.ui.graphics.drawscope.translate as xTranslate

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

inline fun DrawScope.rotate(degrees: Float, block: DrawScope.() -> Unit) = xRotate(degrees, block = block)

inline fun DrawScope.translate(left: Float = 0.0f, top: Float = 0.0f, block: DrawScope.() -> Unit) =
    xTranslate(left, top, block)
