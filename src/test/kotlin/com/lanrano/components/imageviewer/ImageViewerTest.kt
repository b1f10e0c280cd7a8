/*
 * Tests ImageViewer with three solid-colour painters. Tapping a thumbnail opens the viewer at that
 * image, with a "position / count" caption. In the full viewer, a swipe advances the index and the
 * delete button reports the current index.
 */
package com.lanrano.components.imageviewer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ImageViewerTest {
    @get:Rule
    val rule = createComposeRule()

    private val images = listOf(Color.Red, Color.Green, Color.Blue).map(::ColorPainter)

    @Test
    fun thumbnailOpensTheViewerAtItsIndex() {
        rule.setContent { OverlayRoot { ImageViewerTrigger(images) } }
        rule.onNodeWithText("2 / 3").assertDoesNotExist()
        // The second clickable node is taken to be the second thumbnail, index 1, so the caption
        // should read 2 / 3.
        rule.onAllNodes(hasClickAction())[1].performClick()
        rule.onNodeWithText("2 / 3").assertIsDisplayed()
    }

    @Test
    fun swipeMovesTheIndexAndDeleteReportsIt() {
        val indexes = mutableListOf<Int>()
        val deleted = mutableListOf<Int>()
        lateinit var state: ImageViewerState
        rule.setContent {
            OverlayRoot {
                // The state is captured from composition so the test can call show on it later,
                // inside runOnIdle.
                state = rememberImageViewerState()
                ImageViewer(images, state, showDeleteBtn = true, onDelete = { deleted += it }, onIndexChange = { indexes += it })
            }
        }
        rule.runOnIdle { state.show(0) }
        rule.onNodeWithText("1 / 3").assertIsDisplayed()
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.onNodeWithText("2 / 3").assertIsDisplayed()
        // The last clickable node in the tree is expected to be the delete button.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        // onIndexChange saw 0 from show(0) and 1 from the swipe. Delete reported 1, the image
        // shown at that moment.
        rule.runOnIdle { assertEquals(listOf(0, 1) to listOf(1), indexes to deleted) }
    }
}
