/*
 * Compose UI test for the snackbar controller inside an OverlayRoot. It checks that show puts a
 * message up, that a second show replaces it, and that dismiss removes it, all on a manually
 * driven clock.
 */
package com.lanrano.components.snackbar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lanrano.overlay.OverlayRoot
import org.junit.Rule
import org.junit.Test

class SnackbarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showPutsOneUpASecondReplacesItAndDismissTakesItDown() {
        lateinit var snackbar: SnackbarController
        // The controller is captured from composition so the test can call it later.
        rule.setContent { OverlayRoot { snackbar = rememberSnackbarController() } }
        // A still clock keeps the 3 s timeout from running out while the test waits.
        rule.mainClock.autoAdvance = false
        // Runs the action on the UI thread, then moves the clock 600 ms in two 300 ms steps,
        // enough for the change to show and still well short of the timeout.
        fun after(action: () -> Unit) {
            rule.runOnIdle(action)
            repeat(2) { rule.mainClock.advanceTimeBy(300) }
        }
        after { snackbar.show("One") }
        rule.onNodeWithText("One").assertIsDisplayed()
        after { snackbar.show("Two") }
        // The second show replaces the first message rather than stacking it.
        rule.onNodeWithText("One").assertDoesNotExist()
        rule.onNodeWithText("Two").assertIsDisplayed()
        after { snackbar.dismiss() }
        rule.onNodeWithText("Two").assertDoesNotExist()
    }
}
