package com.lanrano.foundation.typography

/**
 * The text style the typography tokens are built from: the host's text style under this package's
 * name, so `TextStyle(fontSize = …, lineHeight = …, fontWeight = …)` and `copy` work unchanged.
 */
typealias TextStyle = com.tencent.kuikly.compose.ui.text.TextStyle
