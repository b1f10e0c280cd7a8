/*
 * Compose UI tests for SwipeCell and SwipeCellGroup. The first checks that a drag toward the side
 * without actions opens nothing, that a drag to the other side reveals Delete, and that an action
 * click runs its handler and closes the cell. The second checks that a group keeps at most one
 * cell open and that a content tap closes it. The third checks that a short drag opens the cell
 * only when fast.
 */
package com.lanrano.components.swipecell

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import com.lanrano.foundation.primitives.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SwipeCellTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aDragPastTheThresholdOpensAndAnActionClickRunsAndCloses() {
        var deleted = 0
        // Records each reported change as direction and open flag.
        val changes = mutableListOf<Pair<SwipeCellDirection, Boolean>>()
        lateinit var state: SwipeCellState
        rule.setContent {
            state = rememberSwipeCellState()
            SwipeCell(
                state = state,
                rightActions = listOf(SwipeCellAction("Delete", SwipeCellActionTheme.DANGER) { deleted++ }),
                onOpenChange = { d, open -> changes += d to open },
            ) { Text("Row", Modifier.fillMaxWidth()) }
        }
        rule.onNodeWithText("Row").performTouchInput { swipeRight() }
        // The cell has only right actions, so swiping right reveals no Delete.
        rule.onNodeWithText("Delete").assertDoesNotExist()
        rule.onNodeWithText("Row").performTouchInput { swipeLeft() }
        rule.onNodeWithText("Delete").assertIsDisplayed().performClick()
        rule.runOnIdle {
            assertEquals(1, deleted)
            // After both swipes and the click, changes must be exactly LEFT to false and then
            // RIGHT to true.
            assertEquals(listOf(SwipeCellDirection.LEFT to false, SwipeCellDirection.RIGHT to true), changes)
            // An offset back at 0 shows that the action click also closed the cell.
            assertEquals(0f, state.offsetX.value)
        }
    }

    @Test
    fun openingOneCellOfAGroupClosesTheOther() {
        val states = mutableListOf<SwipeCellState>()
        rule.setContent {
            SwipeCellGroup { group ->
                for (name in listOf("One", "Two")) {
                    // rememberSwipeCellState runs again on each recomposition, so the membership
                    // check keeps states at two entries, in One, Two order.
                    val state = rememberSwipeCellState().also { if (it !in states) states += it }
                    SwipeCell(state = state, groupState = group, leftActions = listOf(SwipeCellAction("Pin") {})) { Text(name, Modifier.fillMaxWidth()) }
                }
            }
        }
        rule.onNodeWithText("One").performTouchInput { swipeRight() }
        rule.runOnIdle { assertEquals(listOf(true, false), states.map { it.isOpen }) }
        rule.onNodeWithText("Two").performTouchInput { swipeRight() }
        // Opening Two through the group closed One.
        rule.runOnIdle { assertEquals(listOf(false, true), states.map { it.isOpen }) }
        rule.onNodeWithText("One").performClick()
        // A tap on One's content leaves no cell open, including Two.
        rule.runOnIdle { assertEquals(listOf(false, false), states.map { it.isOpen }) }
    }

    @Test
    fun aShortReleaseOpensOnlyWhenFast() {
        lateinit var state: SwipeCellState
        rule.setContent {
            state = rememberSwipeCellState()
            SwipeCell(state = state, rightActions = listOf(SwipeCellAction("Delete") {})) { Text("Row", Modifier.fillMaxWidth()) }
        }
        // Three damped steps (the first just past the slop) reach 21 px, short of half the 80 px;
        // 32 ms apart they are slow, 8 ms apart they pass 1000 px/s.
        for ((gap, opens) in listOf(32L to false, 8L to true)) {
            // Each run presses at the centre, makes three leftward moves and lifts. The state is
            // shared, but the first run leaves it closed, so the second run starts from closed
            // too.
            rule.onNodeWithText("Row").performTouchInput { down(center); repeat(3) { moveBy(Offset(-20f, 0f), gap) }; up() }
            rule.runOnIdle { assertEquals(opens, state.isOpen) }
        }
    }
}
