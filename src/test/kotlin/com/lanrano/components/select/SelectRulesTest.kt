package com.lanrano.components.select

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SelectRulesTest {
    private fun layout(rows: Int, selected: Int, top: Float, bottom: Float) =
        selectPanelLayout(rows, selected, 40.dp, top.dp, bottom.dp, 600.dp, 20.dp, 30.dp, 8.dp, 12.dp)

    @Test
    fun panelOpensBelowWhenItFitsElseOnTheRoomierSide() {
        // 3 rows: 120 + 2 * 12 = 144 fits under a trigger at 100..140.
        assertEquals(SelectPanelLayout(148f, 144f, 0), layout(3, -1, 100f, 140f))
        // Near the bottom there is more room above: the panel ends a gap above the trigger.
        assertEquals(SelectPanelLayout(348f, 144f, 0), layout(3, -1, 500f, 540f))
        // Cut to the room below (600 - 30 - 140 - 8 = 422, 9 rows shown); row 14 of 20 is scrolled in.
        assertEquals(SelectPanelLayout(148f, 422f, 11), layout(20, 14, 100f, 140f))
    }

    @Test
    fun placementAnchorsAtThePanelTopAndDropsTriggersOutsideTheViewport() {
        val density = Density(2f)
        val placement = dropdownPlacement(Rect(10f, 200f, 310f, 280f), 3, 0, density, 1200, 0.dp, 0.dp)!!
        assertEquals(Rect(10f, 296f, 310f, 296f), placement.anchor)
        assertEquals(300f, placement.anchorWidth)
        assertNull(dropdownPlacement(Rect(0f, -80f, 300f, 0f), 3, 0, density, 1200, 0.dp, 0.dp))
    }

    @Test
    fun rowsGetAHeadingWhereTheGroupChanges() {
        val rows = selectRows(listOf(SelectOption(1, "A", group = "G"), SelectOption(2, "B", group = "G"), SelectOption(3, "C")))
        assertEquals(listOf("G", "A", "B", "C"), rows.map { it.heading ?: it.option!!.label })
    }
}
