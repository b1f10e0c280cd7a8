// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.selection, handing on to Compose Desktop
// (androidx.compose.foundation.selection). Only the overloads the library calls.
package com.tencent.kuikly.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.foundation.selection.toggleable as xToggleable
import androidx.compose.foundation.selection.triStateToggleable as xTriStateToggleable

fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit,
) = xToggleable(value, interactionSource, indication, enabled, role, onValueChange)

fun Modifier.triStateToggleable(
    state: ToggleableState,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
) = xTriStateToggleable(state, interactionSource, indication, enabled, role, onClick)
