/*
 * Gives the object a composable, index-taking color lookup through invoke, so callers can call it
 * like a function.
 */
package com.lanrano.components.timeline

import androidx.compose.runtime.Composable
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Color

/** Default node color for a custom timeline: the theme's primary color for every index. */
internal object TimelinePrimaryColor {
    /**
     * Reads Theme.colors during composition, so the color follows the current theme.
     */
    @Composable
    operator fun invoke(index: Int): Color = Theme.colors.primary
}
