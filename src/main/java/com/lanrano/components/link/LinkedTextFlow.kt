package com.lanrano.components.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.TextStyle
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.FlowRow
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.semantics.clearAndSetSemantics

/**
 * Draws [text] as a wrapping flow of words in which every occurrence of a [links] key is drawn in
 * [linkColor]; tapping such a phrase calls its lambda, tapping other text calls [onClick].
 * With [accessibilityEnabled] false the flow is left out of the accessibility tree.
 */
@Composable
fun LinkedTextFlow(
    text: String,
    links: Map<String, () -> Unit>,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    linkColor: Color,
    onClick: (() -> Unit)? = null,
    accessibilityEnabled: Boolean = true,
) {
    val pieces = remember(text, links.keys) { linkPieces(text, links.keys) }
    FlowRow(modifier = if (accessibilityEnabled) modifier else modifier.clearAndSetSemantics {}) {
        pieces.forEach { piece ->
            val action = if (piece.link != null) links[piece.link] else onClick
            Text(
                text = piece.text + piece.trailing,
                modifier = if (action == null) Modifier else Modifier.clickable(onClick = action),
                style = style,
                color = if (piece.link != null) linkColor else color,
            )
        }
    }
}

/**
 * Splits [text] into flow units: a link phrase (the longest of [phrases] starting there) or a run
 * of other non-blank characters, each followed by the blanks after it as `trailing`.
 */
internal fun linkPieces(text: String, phrases: Collection<String>): List<LinkPiece> {
    val keys = phrases.filter { it.isNotEmpty() }
    val pieces = mutableListOf<LinkPiece>()
    var i = 0
    while (i < text.length) {
        val link = keys.filter { text.startsWith(it, i) }.maxByOrNull { it.length }
        var end = i + (link?.length ?: 0)
        if (link == null) {
            while (end < text.length && !text[end].isWhitespace() && keys.none { text.startsWith(it, end) }) end++
        }
        var next = end
        while (next < text.length && text[next].isWhitespace()) next++
        pieces += LinkPiece(text.substring(i, end), link, text.substring(end, next))
        i = next
    }
    return pieces
}
