package com.lanrano.components.link

/**
 * One piece of inline content: [text] with an optional [link], followed by [trailing]
 * literal text.
 */
data class LinkPiece(val text: String, val link: String?, val trailing: String = "")
