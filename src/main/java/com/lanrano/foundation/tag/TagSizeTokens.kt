/*
 * Defines three preset TagTokens, pairing ControlGeometry heights and paddings with
 * IconSizes.default icons and fixed icon boxes.
 */
package com.lanrano.foundation.tag

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.typography.IconSizes
import com.tencent.kuikly.compose.ui.unit.dp

internal object TagSizeTokens {
    /**
     * Icon is sm (14dp), 2dp smaller than its 16dp box.
     */
    val Large: TagTokens = TagTokens(
        height = ControlGeometry.tagHeightLarge,
        paddingHorizontal = ControlGeometry.tagPaddingLarge,
        iconSize = IconSizes.default.sm,
        iconBoxSize = 16.dp,
    )

    val Medium: TagTokens = TagTokens(
        height = ControlGeometry.tagHeightMedium,
        paddingHorizontal = ControlGeometry.tagPaddingMedium,
        iconSize = IconSizes.default.xs,
        iconBoxSize = 14.dp,
    )

    /**
     * Same icon and box as Medium, xs 12dp in 14dp; only the ControlGeometry height and padding
     * differ.
     */
    val Small: TagTokens = TagTokens(
        height = ControlGeometry.tagHeightSmall,
        paddingHorizontal = ControlGeometry.tagPaddingSmall,
        iconSize = IconSizes.default.xs,
        iconBoxSize = 14.dp,
    )
}
