/*
 * Variant-dependent styling helpers for fields: only PRIMARY is shadowed, a disabled field gets a
 * muted fill and a transparent border, and SECONDARY uses the theme border instead of the field's
 * own.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.graphics.Color

/** Field styles: PRIMARY is the shadowed field with its own border, SECONDARY the flat one with the theme border. */
enum class FieldVariant { PRIMARY, SECONDARY }

val FieldVariant.shadowed: Boolean
    get() = this == FieldVariant.PRIMARY

@Composable
fun FieldVariant.fill(field: Color, enabled: Boolean = true): Color =
    if (enabled) field else Theme.colors.muted

@Composable
fun FieldVariant.border(field: Color, enabled: Boolean = true): Color =
    when {
        // Disabled takes precedence over variant, so a disabled SECONDARY field also has no
        // visible border.
        !enabled -> Color.Transparent
        this == FieldVariant.SECONDARY -> Theme.colors.border
        else -> field
    }

@Composable
fun FieldVariant.pressedFill(): Color = Theme.colors.muted
