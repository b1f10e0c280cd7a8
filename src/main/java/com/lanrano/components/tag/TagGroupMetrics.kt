/*
 * Groups the padding, corner radius and gap sizes used to lay out tags.
 */
package com.lanrano.components.tag

import com.tencent.kuikly.compose.ui.unit.Dp

internal class TagGroupMetrics(
    val paddingInline: Dp,
    val paddingBlock: Dp,
    val radius: Dp,
    val gap: Dp,
)
