/*
 * Builds the default shape set by wrapping each ControlGeometry radius in a RoundedCornerShape,
 * one for each Shapes slot.
 */
package com.lanrano.theme

import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape

internal object ShapesDefault {
    /**
     * controlLarge and sheet are passed explicitly, so they take radiusLarge and radiusSheet
     * instead of falling back to the lg and xl shapes.
     */
    val Default =
        Shapes(
            none = RoundedCornerShape(ControlGeometry.radiusNone),
            sm = RoundedCornerShape(ControlGeometry.radiusSmall),
            md = RoundedCornerShape(ControlGeometry.radiusMedium),
            lg = RoundedCornerShape(ControlGeometry.radiusDefault),
            xl = RoundedCornerShape(ControlGeometry.radiusOverlay),
            full = RoundedCornerShape(ControlGeometry.radiusFull),
            controlLarge = RoundedCornerShape(ControlGeometry.radiusLarge),
            sheet = RoundedCornerShape(ControlGeometry.radiusSheet),
        )
}
