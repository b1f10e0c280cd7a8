package com.lanrano.foundation.typography

/**
 * The text style the library's typography is built from.
 */
typealias TextStyle = com.tencent.kuikly.compose.ui.text.TextStyle
