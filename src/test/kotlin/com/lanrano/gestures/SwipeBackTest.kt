/*
 * Drags twice from the left edge of a swipeBack page and counts the start, cancel and commit
 * callbacks. A short drag must start and then cancel; a long one must start and then commit.
 */
package com.lanrano.gestures

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SwipeBackTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun edgeDragCommitsWhenLongAndCancelsWhenShort() {
        var starts = 0
        var cancels = 0
        var commits = 0
        rule.setContent {
            Box(
                Modifier.size(600.dp, 200.dp).testTag("page").swipeBack(
                    onStart = { starts++ },
                    onCancel = { cancels++ },
                    onCommit = { commits++ },
                ),
            )
        }
        val page = rule.onNodeWithTag("page")
        // Slowly, just past the touch slop: starts, then falls short of the commit distance.
        page.performTouchInput {
            // The touch begins at x = 5, near the left edge.
            down(Offset(5f, 100f))
            // Twelve moves of 4 px make 48 px in all.
            repeat(12) { moveBy(Offset(4f, 0f)) }
            up()
        }
        rule.runOnIdle { assertEquals(listOf(1, 1, 0), listOf(starts, cancels, commits)) }
        page.performTouchInput {
            down(Offset(5f, 100f))
            // Forty moves of 10 px make 400 px in all, far enough to commit.
            repeat(40) { moveBy(Offset(10f, 0f)) }
            up()
        }
        // The counts add up across both gestures, so starts reaches 2 while cancels stays at 1.
        rule.runOnIdle { assertEquals(listOf(2, 1, 1), listOf(starts, cancels, commits)) }
    }
}
