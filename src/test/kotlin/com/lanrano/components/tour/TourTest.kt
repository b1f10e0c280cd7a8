/*
 * Drives a two-step Tour inside OverlayRoot by clicking its buttons, and counts which of the
 * finish and skip callbacks fire. startTour is the shared setup. The step counter text, such as 1
 * / 2, and the step titles show which step is on screen.
 */
package com.lanrano.components.tour

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TourTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * JUnit makes a new instance for each test, so both counts start at zero in every test.
     */
    private var finished = 0
    private var skipped = 0

    private fun startTour() = rule.setContent {
        OverlayRoot {
            val state = rememberTourState(listOf(TourStep("Welcome", "Start here"), TourStep("Search", "Find things")))
            Tour(state, onFinish = { finished++ }, onSkip = { skipped++ })
        }
    }

    @Test
    fun nextAdvancesAndTheLastStepFinishes() {
        startTour()
        rule.onNodeWithText("1 / 2").assertIsDisplayed()
        rule.onNodeWithText("Welcome").assertIsDisplayed()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("2 / 2").assertIsDisplayed()
        rule.onNodeWithText("Search").assertIsDisplayed()
        // On the last step the button reads Done, and clicking it closes the tour through onFinish
        // alone.
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Search").assertDoesNotExist()
        assertEquals(1 to 0, finished to skipped)
    }

    @Test
    fun skipEndsTheTourThroughOnSkip() {
        startTour()
        rule.onNodeWithText("Skip").performClick()
        rule.onNodeWithText("Welcome").assertDoesNotExist()
        // Skip on the first step calls onSkip and never onFinish.
        assertEquals(0 to 1, finished to skipped)
    }
}
