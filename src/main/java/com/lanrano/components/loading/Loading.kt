/*
 * Shows a spinning indicator in the theme's primary colour, with its diameter and stroke width
 * looked up in ControlGeometry for the chosen size.
 */
package com.lanrano.components.loading

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.primitives.LoadingIndicator
import com.lanrano.theme.Theme

/** 加载指示：按 [size] 取尺寸与线宽的主色旋转圆弧。 */
@Composable
fun Loading(size: LoadingSize = LoadingSize.MEDIUM) {
    // Each size pairs its own diameter with its own stroke width, so a new size needs both entries
    // in ControlGeometry.
    when (size) {
        LoadingSize.SMALL -> LoadingIndicator(ControlGeometry.loadingSizeSmall, Theme.colors.primary, ControlGeometry.loadingStrokeSmall)
        LoadingSize.MEDIUM -> LoadingIndicator(ControlGeometry.loadingSizeMedium, Theme.colors.primary, ControlGeometry.loadingStrokeMedium)
        LoadingSize.LARGE -> LoadingIndicator(ControlGeometry.loadingSizeLarge, Theme.colors.primary, ControlGeometry.loadingStrokeLarge)
    }
}
