/*
 * Walks a fresh DrawerState through open, two toggles and close, recording isOpen after each step.
 * It starts closed, and toggle flips the current state.
 */
package com.lanrano.components.drawer

import org.junit.Assert.assertEquals
import org.junit.Test

class DrawerStateTest {
    @Test
    fun openCloseAndToggleChangeIsOpen() {
        val state = DrawerState()
        val seen = listOf(state.isOpen, state.run { open(); isOpen }, state.run { toggle(); isOpen },
            state.run { toggle(); isOpen }, state.run { close(); isOpen })
        assertEquals(listOf(false, true, false, true, false), seen)
    }
}
