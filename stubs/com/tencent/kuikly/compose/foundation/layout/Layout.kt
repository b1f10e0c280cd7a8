// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.layout, handing on to Compose Desktop
// (androidx.compose.foundation.layout). Only the symbols and overloads the library calls.
@file:OptIn(ExperimentalLayoutApi::class)

package com.tencent.kuikly.compose.foundation.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box as xBox
import androidx.compose.foundation.layout.Column as xColumn
import androidx.compose.foundation.layout.FlowRow as xFlowRow
import androidx.compose.foundation.layout.PaddingValues as xPaddingValues
import androidx.compose.foundation.layout.Row as xRow
import androidx.compose.foundation.layout.Spacer as xSpacer
import androidx.compose.foundation.layout.aspectRatio as xAspectRatio
import androidx.compose.foundation.layout.defaultMinSize as xDefaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight as xFillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize as xFillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth as xFillMaxWidth
import androidx.compose.foundation.layout.height as xHeight
import androidx.compose.foundation.layout.heightIn as xHeightIn
import androidx.compose.foundation.layout.offset as xOffset
import androidx.compose.foundation.layout.padding as xPadding
import androidx.compose.foundation.layout.requiredHeight as xRequiredHeight
import androidx.compose.foundation.layout.requiredSize as xRequiredSize
import androidx.compose.foundation.layout.requiredWidth as xRequiredWidth
import androidx.compose.foundation.layout.size as xSize
import androidx.compose.foundation.layout.sizeIn as xSizeIn
import androidx.compose.foundation.layout.width as xWidth
import androidx.compose.foundation.layout.widthIn as xWidthIn
import androidx.compose.foundation.layout.wrapContentHeight as xWrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize as xWrapContentSize

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias IntrinsicSize = androidx.compose.foundation.layout.IntrinsicSize
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) = xBox(modifier, contentAlignment, propagateMinConstraints, content)

@Composable
fun Box(modifier: Modifier) = xBox(modifier)

@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = xColumn(modifier, verticalArrangement, horizontalAlignment, content)

@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) = xRow(modifier, horizontalArrangement, verticalAlignment, content)

/**
 * Compose's FlowRow hands its content a FlowRowScope, but here the content sees it only as a
 * RowScope, so flow-row-specific modifiers such as fillMaxRowHeight are out of reach.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable RowScope.() -> Unit,
) = xFlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow) { content() }

@Composable
fun Spacer(modifier: Modifier) = xSpacer(modifier)

fun PaddingValues(all: Dp): PaddingValues = xPaddingValues(all)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = xPaddingValues(horizontal, vertical)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues =
    xPaddingValues(start, top, end, bottom)

fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false) =
    xAspectRatio(ratio, matchHeightConstraintsFirst)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified) =
    xDefaultMinSize(minWidth, minHeight)
fun Modifier.fillMaxHeight(fraction: Float = 1f) = xFillMaxHeight(fraction)
fun Modifier.fillMaxSize(fraction: Float = 1f) = xFillMaxSize(fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f) = xFillMaxWidth(fraction)
fun Modifier.height(height: Dp) = xHeight(height)
fun Modifier.height(intrinsicSize: IntrinsicSize) = xHeight(intrinsicSize)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = xHeightIn(min, max)
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp) = xOffset(x, y)
fun Modifier.offset(offset: Density.() -> IntOffset) = xOffset(offset)
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) =
    xPadding(start, top, end, bottom)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = xPadding(horizontal, vertical)
fun Modifier.padding(all: Dp) = xPadding(all)
fun Modifier.padding(paddingValues: PaddingValues) = xPadding(paddingValues)
fun Modifier.requiredHeight(height: Dp) = xRequiredHeight(height)
fun Modifier.requiredSize(size: Dp) = xRequiredSize(size)
fun Modifier.requiredWidth(width: Dp) = xRequiredWidth(width)
fun Modifier.size(size: Dp) = xSize(size)
fun Modifier.size(width: Dp, height: Dp) = xSize(width, height)
fun Modifier.sizeIn(
    minWidth: Dp = Dp.Unspecified,
    minHeight: Dp = Dp.Unspecified,
    maxWidth: Dp = Dp.Unspecified,
    maxHeight: Dp = Dp.Unspecified,
) = xSizeIn(minWidth, minHeight, maxWidth, maxHeight)
fun Modifier.width(width: Dp) = xWidth(width)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = xWidthIn(min, max)
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false) =
    xWrapContentHeight(align, unbounded)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false) =
    xWrapContentSize(align, unbounded)
