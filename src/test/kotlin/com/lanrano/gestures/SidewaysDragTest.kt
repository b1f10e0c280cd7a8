/*
 * Runs detectSidewaysDrag in a tagged box, then sends a plain tap followed by a leftward drag. It
 * records the callbacks in order and sums the horizontal drag amounts. The touch slop is read from
 * the same pointer scope, so the expected distance matches what the detector uses.
 */
package com.lanrano.gestures

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SidewaysDragTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tapWithoutDragIsTapAndDragReportsTheDistancePastTheSlop() {
        val events = mutableListOf<String>()
        var dragged = 0f
        var slop = 0f
        rule.setContent {
            Box(
                Modifier.size(300.dp, 100.dp).testTag("row").pointerInput(Unit) {
                    // The slop is read inside pointerInput, from the viewConfiguration the
                    // detector sees.
                    slop = viewConfiguration.touchSlop
                    detectSidewaysDrag(
                        onTap = { events += "tap" },
                        onDragStart = { events += "start" },
                        onDragEnd = { events += "end" },
                        onDragCancel = { events += "cancel" },
                        onDrag = { _, amount -> dragged += amount.x },
                    )
                },
            )
        }
        val row = rule.onNodeWithTag("row")
        // A down and up with no movement must report only a tap.
        row.performTouchInput { down(Offset(150f, 50f)); up() }
        row.performTouchInput {
            down(Offset(150f, 50f))
            // Ten moves of 10 px to the left make 100 px in all.
            repeat(10) { moveBy(Offset(-10f, 0f)) }
            up()
        }
        rule.runOnIdle {
            assertEquals(listOf("tap", "start", "end"), events)
            // Movement up to the slop is not reported, so the sum is minus 100 less the slop; with
            // a slop of 8, for example, it would be -92. The drag reports no cancel and no tap.
            assertEquals(-(100f - slop), dragged, 0.01f)
        }
    }
}
