package com.lanrano.foundation.field

import androidx.compose.runtime.Immutable
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * Resolved colors for one field's current state.
 *
 * @property border The resting border color for this state.
 * @property borderHover The border color while hovered.
 * @property focusRing The focus-ring color while typing.
 */
@Immutable
data class InputColors internal constructor(
    val background: Color,
    val foreground: Color,
    val placeholder: Color,
    val border: Color,
    val borderHover: Color,
    val focusRing: Color,
)

/** The border to draw: the error color if any, the hover border while hovered and unfocused, else the resting border. */
fun inputBorderColor(
    colors: InputColors,
    enabled: Boolean,
    focused: Boolean,
    hovered: Boolean,
    error: Color?,
): Color = when {
    /**
     * Error wins even while disabled or focused.
     */
    error != null -> error
    /**
     * Disabled fields never show the hover border, and focus suppresses it.
     */
    enabled && hovered && !focused -> colors.borderHover
    else -> colors.border
}

/** The focus ring to draw while typing; null while unfocused or disabled. Error takes priority over [InputColors.focusRing]. */
fun inputFocusColor(
    colors: InputColors,
    enabled: Boolean,
    focused: Boolean,
    error: Color?,
): Color? = when {
    // With no ring here, an error still shows through the border alone.
    !enabled || !focused -> null
    error != null -> error
    else -> colors.focusRing
}
