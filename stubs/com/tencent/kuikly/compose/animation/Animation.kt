// Stand-in for Kuikly's com.tencent.kuikly.compose.animation, handing on to Compose Desktop
// (androidx.compose.animation). Only the symbols and call forms the library uses.
package com.tencent.kuikly.compose.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibility as xAnimatedVisibility
import androidx.compose.animation.fadeIn as xFadeIn
import androidx.compose.animation.fadeOut as xFadeOut
import androidx.compose.animation.scaleIn as xScaleIn
import androidx.compose.animation.scaleOut as xScaleOut
import androidx.compose.animation.slideInVertically as xSlideInVertically
import androidx.compose.animation.slideOutVertically as xSlideOutVertically

/**
 * The default enter and exit here only fade, while Compose's own AnimatedVisibility defaults also
 * expand in and shrink out.
 */
@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = xFadeIn(),
    exit: ExitTransition = xFadeOut(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = xAnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = exit, content = content)

fun fadeIn(): EnterTransition = xFadeIn()

fun fadeOut(): ExitTransition = xFadeOut()

fun scaleIn(): EnterTransition = xScaleIn()

fun scaleOut(): ExitTransition = xScaleOut()

fun slideInVertically(initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): EnterTransition =
    xSlideInVertically(initialOffsetY = initialOffsetY)

fun slideOutVertically(targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): ExitTransition =
    xSlideOutVertically(targetOffsetY = targetOffsetY)
