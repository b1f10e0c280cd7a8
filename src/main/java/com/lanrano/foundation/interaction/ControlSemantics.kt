/*
 * Accessibility semantics for choice and toggle controls: a label, the role, the selected flag or
 * a spoken state, and the click action, which is left out (and the node marked disabled) when the
 * control cannot be activated. A label can come from an enclosing field through localControlLabel.
 */
package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.SemanticsPropertyReceiver
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.disabled
import com.tencent.kuikly.compose.ui.semantics.onClick
import com.tencent.kuikly.compose.ui.semantics.role
import com.tencent.kuikly.compose.ui.semantics.selected
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.semantics.stateDescription

/** Label an enclosing field gives the controls inside it; null when there is none. */
val localControlLabel: ProvidableCompositionLocal<String?> = compositionLocalOf { null }

/** This explicit label, or else the label of the enclosing field. */
@Composable
fun String?.controlLabel(): String? = this ?: localControlLabel.current

/**
 * Semantics of one option in a set (radio, tab, list choice). [onClick] null means the option
 * cannot be chosen; [value] is spoken as the option's state.
 */
fun Modifier.choiceSemantics(
    label: String?,
    selected: Boolean,
    role: Role,
    onClick: (() -> Unit)?,
    value: String? = null,
): Modifier = semantics {
    if (label != null) contentDescription = label
    this.selected = selected
    this.role = role
    if (value != null) stateDescription = value
    clickOrDisabled(onClick)
}

/**
 * Semantics of a toggle control (checkbox, switch) whose [state] is spoken as text. [onClick]
 * null means the control cannot be toggled.
 */
fun Modifier.controlSemantics(
    label: String?,
    state: String,
    role: Role,
    onClick: (() -> Unit)?,
): Modifier = semantics {
    if (label != null) contentDescription = label
    stateDescription = state
    this.role = role
    clickOrDisabled(onClick)
}

/** A click action that runs [onClick], or disabled when there is none. */
private fun SemanticsPropertyReceiver.clickOrDisabled(onClick: (() -> Unit)?) {
    if (onClick != null) {
        this.onClick(label = null, action = {
            onClick()
            true
        })
    } else {
        disabled()
    }
}
