/*
 * Renders DialogContent inside DialogSurface within OverlayRoot. It checks the title and message,
 * where the action buttons are placed, and that clicking an action runs its handler. Delete is
 * listed first, yet Cancel is expected on its left in the same row, so the layout orders actions
 * by role rather than by list position.
 */
package com.lanrano.components.dialog

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.dialog.DialogActionRole.CANCEL
import com.lanrano.components.dialog.DialogActionRole.DESTRUCTIVE
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class DialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun contentShowsTextAndActionsInResolvedOrderAndClicksReachTheHandler() {
        var deleted = 0
        rule.setContent {
            OverlayRoot {
                DialogSurface {
                    DialogContent(
                        title = "Delete?",
                        message = "Cannot undo",
                        actions = listOf(DialogAction("Delete", { deleted++ }, DESTRUCTIVE), DialogAction("Cancel", {}, CANCEL)),
                    )
                }
            }
        }
        rule.onNodeWithText("Delete?").assertIsDisplayed()
        rule.onNodeWithText("Cannot undo").assertIsDisplayed()
        val cancel = rule.onNodeWithText("Cancel").getUnclippedBoundsInRoot()
        val delete = rule.onNodeWithText("Delete").getUnclippedBoundsInRoot()
        // Cancel's right edge at or before Delete's left edge, with equal tops, means one row with
        // Cancel first.
        assertTrue(cancel.right <= delete.left && cancel.top == delete.top)
        rule.onNodeWithText("Delete").performClick()
        assertEquals(1, deleted)
    }
}
