// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.layout, handing on to Compose Desktop
// (androidx.compose.ui.layout). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.Layout as xLayout
import androidx.compose.ui.layout.boundsInRoot as xBoundsInRoot
import androidx.compose.ui.layout.layout as xLayoutModifier
import androidx.compose.ui.layout.onGloballyPositioned as xOnGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged as xOnSizeChanged

typealias ContentScale = androidx.compose.ui.layout.ContentScale
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

@Composable
inline fun Layout(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    measurePolicy: MeasurePolicy,
) = xLayout(content, modifier, measurePolicy)

fun LayoutCoordinates.boundsInRoot(): Rect = xBoundsInRoot()

fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier =
    xLayoutModifier(measure)

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    xOnGloballyPositioned(onGloballyPositioned)

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = xOnSizeChanged(onSizeChanged)
