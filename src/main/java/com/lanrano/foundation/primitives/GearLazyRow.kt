package com.lanrano.foundation.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.ui.Modifier

/**
 * A horizontally scrolling row that composes only the items in view.
 */
@Composable
fun GearLazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        content = content,
    )
}
