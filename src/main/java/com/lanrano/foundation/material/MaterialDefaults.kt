/*
 * Holds fixed shadow layer lists for light and dark surfaces, fields and overlays, plus white fade
 * gradients for picker edges. Each list is built once, when the object is first used, and is
 * shared by every caller. A shadow is a color with small alpha, x and y offsets, blur, spread and
 * an inset flag.
 */
package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.dp

public object MaterialDefaults {
    /**
     * The three layers are soft black shadows at alpha 0.04 to 0.06, with blur shrinking from 4 to
     * 2 to 1 dp as the y offset falls from 2 to 1 to 0 dp; lightField below holds the same values.
     */
    public val lightSurface: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.04f), offsetX = 0.dp, offsetY = 2.dp, blur = 4.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.06f), offsetX = 0.dp, offsetY = 1.dp, blur = 2.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.06f), offsetX = 0.dp, offsetY = 0.dp, blur = 1.dp, spread = 0.dp, inset = false),
        )

    public val lightField: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.04f), offsetX = 0.dp, offsetY = 2.dp, blur = 4.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.06f), offsetX = 0.dp, offsetY = 1.dp, blur = 2.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.06f), offsetX = 0.dp, offsetY = 0.dp, blur = 1.dp, spread = 0.dp, inset = false),
        )

    /**
     * Starts with an inset 1 dp black hairline at alpha 0.14, then adds outer layers, one lifted 6
     * dp upward and a deepest one dropped 14 dp with 28 dp blur.
     */
    public val lightOverlay: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.14f), offsetX = 0.dp, offsetY = 0.dp, blur = 1.dp, spread = 0.dp, inset = true),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.06f), offsetX = 0.dp, offsetY = 2.dp, blur = 8.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.03f), offsetX = 0.dp, offsetY = -6.dp, blur = 12.dp, spread = 0.dp, inset = false),
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.10f), offsetX = 0.dp, offsetY = 14.dp, blur = 28.dp, spread = 0.dp, inset = false),
        )

    /**
     * The single layer has alpha 0 and all sizes 0 dp, so it draws nothing visible while the list
     * stays non-empty; darkField matches it.
     */
    public val darkSurface: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.00f), offsetX = 0.dp, offsetY = 0.dp, blur = 0.dp, spread = 0.dp, inset = true),
        )

    public val darkField: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(0f, 0f, 0f, 0.00f), offsetX = 0.dp, offsetY = 0.dp, blur = 0.dp, spread = 0.dp, inset = true),
        )

    /**
     * Uses a white inset 1 dp edge at alpha 0.20 in place of black shadows.
     */
    public val darkOverlay: List<SurfaceShadow> =
        listOf(
            SurfaceShadow(color = Color(1f, 1f, 1f, 0.20f), offsetX = 0.dp, offsetY = 0.dp, blur = 1.dp, spread = 0.dp, inset = true),
        )

    /**
     * Runs from opaque white at offset 0 to fully transparent white at offset 1; pickerBottomMask
     * reverses these stop colors.
     */
    public val pickerTopMask: List<TokenGradientStop> =
        listOf(
            TokenGradientStop(offset = 0f, color = Color(1f, 1f, 1f, 1f)),
            TokenGradientStop(offset = 1f, color = Color(1f, 1f, 1f, 0f)),
        )

    public val pickerBottomMask: List<TokenGradientStop> =
        listOf(
            TokenGradientStop(offset = 0f, color = Color(1f, 1f, 1f, 0f)),
            TokenGradientStop(offset = 1f, color = Color(1f, 1f, 1f, 1f)),
        )
}
