/*
 * Models the keyboard inset as one height, zero by default.
 */
package com.lanrano.runtime

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

@Immutable
public data class KeyboardInset(
    public val height: Dp = 0.dp,
) {
    /**
     * Non-positive heights count as hidden.
     */
    public val visible: Boolean get() = height > 0.dp
}
