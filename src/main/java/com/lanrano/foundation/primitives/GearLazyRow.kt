/*
 * Wraps the platform lazy row so callers give only a modifier, an arrangement and item content;
 * items are declared through LazyListScope and composed as they scroll into view.
 */
package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.lazy.LazyListScope
import com.tencent.kuikly.compose.foundation.lazy.LazyRow
import com.tencent.kuikly.compose.ui.Modifier

/**
 * A horizontally scrolling row that composes only the items in view.
 */
@Composable
fun GearLazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    // No list state is passed, so the row keeps whatever scroll position the lazy row holds by
    // default, and callers cannot read or set it.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        content = content,
    )
}
