/*
 * Renders a placeholder lazy-list item: a full-width box three item heights tall with one muted,
 * centered message. Height, search text and colors are fixed when the object is built, and calling
 * the instance with a LazyItemScope emits the content.
 */
package com.lanrano.components.transfer

import androidx.compose.runtime.Composable
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.unit.Dp

internal class TransferEmptyContent(
    private val itemHeight: Dp,
    private val searchValue: String,
    private val colors: Colors,
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        // With 48.dp rows, the box is 144.dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight * 3),
            contentAlignment = Alignment.Center,
        ) {
            // Any non-empty search text selects the no-result message; otherwise the no-data
            // message is shown.
            Text(
                text = if (searchValue.isNotEmpty()) I18n.strings.common.noSearchResult else I18n.strings.common.noData,
                style = Theme.typography.bodyMedium,
                color = colors.mutedForeground,
            )
        }
    }
}
