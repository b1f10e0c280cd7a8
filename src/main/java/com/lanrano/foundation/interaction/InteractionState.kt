/*
 * The library's own interaction state holder: a snapshot-observable current state that a control
 * sets as its focus and enabled flags change, and that surfaces read to pick their look.
 */
package com.lanrano.foundation.interaction

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The state a control is in. */
sealed class InteractionState {
    object Normal : InteractionState()
    object Pressed : InteractionState()
    object Focused : InteractionState()
    object Disabled : InteractionState()
}

/**
 * Holds a control's current [InteractionState]. Reads of [currentState] in composition recompose
 * when [updateState] sets another state.
 */
class MutableInteractionSource {
    var currentState: InteractionState by mutableStateOf<InteractionState>(InteractionState.Normal)
        private set

    fun updateState(state: InteractionState) {
        currentState = state
    }
}

fun createMutableInteractionSource(): MutableInteractionSource = MutableInteractionSource()
