// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation, handing on to Compose Desktop
// (androidx.compose.foundation). Only the symbols and overloads the library calls.
// A clickable does not take focus: on the touch host a press on a button leaves focus where it is,
// while Compose Desktop's clickable would take it on press (and, say, close a text field's editing
// state before the release lands).
package com.tencent.kuikly.compose.foundation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Canvas as xCanvas
import androidx.compose.foundation.Image as xImage
import androidx.compose.foundation.background as xBackground
import androidx.compose.foundation.border as xBorder
import androidx.compose.foundation.clickable as xClickable
import androidx.compose.foundation.hoverable as xHoverable
import androidx.compose.foundation.rememberScrollState as xRememberScrollState
import androidx.compose.foundation.verticalScroll as xVerticalScroll

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = xCanvas(modifier, onDraw)

/**
 * This passes no alignment or alpha, so images are always centred and opaque, whereas Compose's
 * Image also takes both.
 */
@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = xImage(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)

fun Modifier.background(color: Color, shape: Shape = RectangleShape) = xBackground(color, shape)

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1.0f) =
    xBackground(brush, shape, alpha)

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape) = xBorder(width, color, shape)

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = focusProperties { canFocus = false }.xClickable(enabled, onClickLabel, role, onClick)

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = focusProperties { canFocus = false }.xClickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

fun Modifier.hoverable(interactionSource: MutableInteractionSource, enabled: Boolean = true) =
    xHoverable(interactionSource, enabled)

@Composable
fun rememberScrollState(): ScrollState = xRememberScrollState()

/**
 * This takes only the state, so scrolling is always enabled, unreversed and uses the default
 * fling; Compose's verticalScroll lets callers change all three.
 */
fun Modifier.verticalScroll(state: ScrollState) = xVerticalScroll(state)
