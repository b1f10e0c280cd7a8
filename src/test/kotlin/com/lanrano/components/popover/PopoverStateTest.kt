/*
 * Calls PopoverState's show, toggle, toggle and hide in turn and reads isVisible after each call.
 */
package com.lanrano.components.popover

import org.junit.Assert.assertEquals
import org.junit.Test

class PopoverStateTest {
    @Test
    fun showHideAndToggleSetVisibility() {
        val state = PopoverState()
        val seen = listOf(state::show, state::toggle, state::toggle, state::hide).map { it(); state.isVisible }
        assertEquals(listOf(true, false, true, false), seen)
    }
}
