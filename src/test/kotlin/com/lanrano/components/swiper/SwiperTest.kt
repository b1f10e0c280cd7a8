/*
 * Compose UI tests for Swiper with arrows and a fraction indicator. A swipe and two Next taps walk
 * 1/3, 2/3, 3/3 and wrap back to 1/3, with each index reported and read back from the state.
 * Without looping, the last slide offers no Next, and Previous steps back.
 */
package com.lanrano.components.swiper

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.lanrano.foundation.primitives.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SwiperTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aSwipeOrArrowMovesOnAndLoopsBackToTheFirst() {
        val seen = mutableListOf<Int>()
        lateinit var state: SwiperState
        rule.setContent {
            // Built outside Swiper and passed in so the test can read currentIndex afterwards.
            state = rememberSwiperState(itemCount = 3)
            Swiper(3, Modifier.testTag("swiper"), showArrows = true, navigation = SwiperNavigation.FRACTION, onIndexChange = { seen += it }, state = state) {
                Text("Slide $it")
            }
        }
        rule.onNodeWithText("1/3").assertIsDisplayed()
        rule.onNodeWithTag("swiper").performTouchInput { swipeLeft() }
        rule.onNodeWithText("2/3").assertIsDisplayed()
        rule.onNodeWithContentDescription("Next").performClick()
        rule.onNodeWithText("3/3").assertIsDisplayed()
        rule.onNodeWithContentDescription("Next").performClick()
        // Next on the last slide wraps to the first without any loop argument, so looping is the
        // default here.
        rule.onNodeWithText("1/3").assertIsDisplayed()
        // Four reports for three moves: the starting index 0 is reported too, and the final wrap
        // reports 0 again.
        rule.runOnIdle { assertEquals(listOf(0, 1, 2, 0), seen); assertEquals(0, state.currentIndex) }
    }

    @Test
    fun withoutLoopTheLastItemHasNoNextArrow() {
        rule.setContent {
            // initialIndex 2 is the last of three, so the indicator starts at 3/3.
            Swiper(3, initialIndex = 2, loop = false, showArrows = true, navigation = SwiperNavigation.FRACTION) { Text("Slide $it") }
        }
        rule.onNodeWithText("3/3").assertIsDisplayed()
        rule.onNodeWithContentDescription("Next").assertDoesNotExist()
        rule.onNodeWithContentDescription("Previous").performClick()
        rule.onNodeWithText("2/3").assertIsDisplayed()
    }
}
