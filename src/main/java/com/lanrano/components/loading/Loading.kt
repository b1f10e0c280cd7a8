package com.lanrano.components.loading

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.primitives.LoadingIndicator
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.ui.Modifier

/** 加载指示：按 [size] 取尺寸与线宽的主色旋转圆弧。 */
@Composable
fun Loading(
    size: LoadingSize = LoadingSize.MEDIUM,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        when (size) {
            LoadingSize.SMALL -> LoadingIndicator(ControlGeometry.loadingSizeSmall, Theme.colors.primary, ControlGeometry.loadingStrokeSmall)
            LoadingSize.MEDIUM -> LoadingIndicator(ControlGeometry.loadingSizeMedium, Theme.colors.primary, ControlGeometry.loadingStrokeMedium)
            LoadingSize.LARGE -> LoadingIndicator(ControlGeometry.loadingSizeLarge, Theme.colors.primary, ControlGeometry.loadingStrokeLarge)
        }
    }
}
