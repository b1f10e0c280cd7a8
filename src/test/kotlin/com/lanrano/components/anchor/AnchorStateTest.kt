/*
 * Checks that AnchorState starts on the key given to its constructor, moves to the key passed to
 * setActive, and holds null after clearActive.
 */
package com.lanrano.components.anchor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AnchorStateTest {
    @Test
    fun setAndClearMoveTheActiveKey() {
        val state = AnchorState("intro")
        assertEquals("intro", state.activeKey)
        state.setActive("api")
        assertEquals("api", state.activeKey)
        state.clearActive()
        assertNull(state.activeKey)
    }
}
