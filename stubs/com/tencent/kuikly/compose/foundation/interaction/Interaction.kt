// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.interaction, handing on to Compose Desktop
// (androidx.compose.foundation.interaction). Only the symbols the library calls.
//
// The library matches `is PressInteraction.Press/Release/Cancel` on a source's interactions. Kotlin cannot
// reach nested classes through a typealias, so PressInteraction is a twin interface here: the sources made by
// MutableInteractionSource() emit, after each Compose press interaction, its twin as well. Compose's own
// collectors ignore the twins.
package com.tencent.kuikly.compose.foundation.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource as xMutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction as xPressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState as xCollectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState as xCollectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState as xCollectIsPressedAsState

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

interface PressInteraction : Interaction {
    class Press(val pressPosition: Offset) : PressInteraction
    class Release(val press: Press) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}

fun MutableInteractionSource(): MutableInteractionSource = TwinningInteractionSource(xMutableInteractionSource())

private class TwinningInteractionSource(
    private val base: xMutableInteractionSource,
) : xMutableInteractionSource by base {
    private val presses = HashMap<xPressInteraction.Press, PressInteraction.Press>()

    override suspend fun emit(interaction: Interaction) {
        base.emit(interaction)
        twin(interaction)?.let { base.emit(it) }
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        val emitted = base.tryEmit(interaction)
        twin(interaction)?.let { base.tryEmit(it) }
        return emitted
    }

    private fun twin(interaction: Interaction): PressInteraction? = synchronized(presses) {
        when (interaction) {
            is xPressInteraction.Press -> PressInteraction.Press(interaction.pressPosition).also { presses[interaction] = it }
            is xPressInteraction.Release -> presses.remove(interaction.press)?.let { PressInteraction.Release(it) }
            is xPressInteraction.Cancel -> presses.remove(interaction.press)?.let { PressInteraction.Cancel(it) }
            else -> null
        }
    }
}

@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> = xCollectIsFocusedAsState()

@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> = xCollectIsHoveredAsState()

@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> = xCollectIsPressedAsState()
