/*
 * Keeps the current theme values in static composition locals, which the Theme object's getters
 * read for the nearest provided value. ProvideTheme swaps in a ThemeSpec's colours, button colours
 * and input colours for a subtree. Typography, shapes, motion and elevation are never provided
 * here, so they stay at their defaults. Any local read with no provider above it falls back to the
 * light theme or the default set.
 */
package com.lanrano.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.lanrano.foundation.button.ButtonColors
import com.lanrano.foundation.field.InputColors
import com.lanrano.foundation.motion.Motion
import com.lanrano.foundation.motion.Motions

/**
 * Static locals suit values that change rarely, such as a theme switch: a new provided value
 * recomposes the whole provided subtree, not only the composables that read it.
 */
private val LocalColors = staticCompositionLocalOf { Themes.light.colors }
private val LocalTypography = staticCompositionLocalOf { Typographies.default }
private val LocalShapes = staticCompositionLocalOf { ShapesDefault.Default }
private val LocalMotion = staticCompositionLocalOf { Motions.Default }
private val LocalElevation = staticCompositionLocalOf { Elevation() }

/** The neutral button palette of the current theme. */
val localButtonColors: ProvidableCompositionLocal<ButtonColors> =
    staticCompositionLocalOf { Themes.light.buttonColors }

/** The field palette of the current theme. */
val LocalInputColors: ProvidableCompositionLocal<InputColors> =
    staticCompositionLocalOf { Themes.light.inputColors }

/**
 * The current theme; [Themes.light] unless [ProvideTheme] installs another [ThemeSpec].
 */
object Theme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val motion: Motion
        @Composable
        @ReadOnlyComposable
        get() = LocalMotion.current

    val elevation: Elevation
        @Composable
        @ReadOnlyComposable
        get() = LocalElevation.current
}

/**
 * Gives [content] the colors, button colors and input colors of [spec], e.g. [Themes.dark].
 */
@Composable
fun ProvideTheme(
    spec: ThemeSpec,
    content: @Composable () -> Unit,
) {
    // Only these three locals are provided. A nested ProvideTheme overrides them for its own
    // content alone, while readers outside it keep the outer spec.
    CompositionLocalProvider(
        LocalColors provides spec.colors,
        localButtonColors provides spec.buttonColors,
        LocalInputColors provides spec.inputColors,
        content = content,
    )
}
