/*
 * Acts as a flow collector whose emitted Int values are ignored; each emission only triggers an
 * attempt to close this cell.
 */
package com.lanrano.components.swipecell

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class SwipeCellOpenStateCollector(
    private val state: SwipeCellState,
    private val draggingState: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Close an open cell on each emission unless the user is dragging it
        if (!draggingState.value && state.isOpen) {
            state.close()
        }
    }
}
