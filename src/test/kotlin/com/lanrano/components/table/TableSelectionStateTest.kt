/*
 * Checks TableSelectionState's item toggling, the all-selected test and toggleAll going from a
 * partial selection to all and then to none.
 */
package com.lanrano.components.table

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TableSelectionStateTest {
    @Test
    fun toggleItemAndToggleAll() {
        val state = TableSelectionState<String>()
        state.toggleItem("r1")
        assertTrue(state.isSelected("r1"))
        state.toggleItem("r1")
        assertFalse(state.isSelected("r1"))
        state.toggleItem("r2")
        // Only r2 is selected, so the pair is not all selected.
        assertFalse(state.isAllSelected(listOf("r1", "r2")))
        // From a partial selection toggleAll selects every row; the next call clears them all.
        state.toggleAll(listOf("r1", "r2"))
        assertEquals(setOf("r1", "r2"), state.selectedItems)
        state.toggleAll(listOf("r1", "r2"))
        assertEquals(emptySet<String>(), state.selectedItems)
    }
}
