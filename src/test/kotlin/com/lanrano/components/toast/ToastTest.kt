/*
 * Shows toasts in three ways and checks each one's text colour and lifetime on a paused clock: a
 * local host driven by a ToastState, a local toast driven by a visible flag, and the global Toast
 * behind OverlayRoot. The shared helper shownFor stops the clock, runs the show action and checks
 * the colour half way through the duration. It then checks that the toast is gone once the clock
 * has passed the duration. textColor supplies the colour by reading the node's text layout rather
 * than its pixels.
 */
package com.lanrano.components.toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import com.lanrano.overlay.OverlayRoot
import com.lanrano.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test

/** The colour the text node was laid out with. */
fun SemanticsNodeInteraction.textColor(): Color {
    val layouts = mutableListOf<TextLayoutResult>()
    // The GetTextLayoutResult action appends the node's layout results to the list. The non-null
    // assertion fails for a node that has no such action.
    fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    // The colour comes from the style the first layout was made with.
    return layouts.first().layoutInput.style.color
}

class ToastTest {
    @get:Rule
    val rule = createComposeRule()

    /** Runs [show] on a still clock, checks [text] is up in [color], then lets [duration] pass. */
    private fun shownFor(text: String, color: () -> Color, duration: Long, show: () -> Unit) {
        // With auto-advance off, the clock moves only through advanceTimeBy, so each check falls
        // at a chosen time.
        rule.mainClock.autoAdvance = false
        rule.runOnIdle(show)
        // Half the duration in, which is 500 ms for a duration of 1000, the toast must still be
        // shown.
        rule.mainClock.advanceTimeBy(duration / 2)
        assertEquals(color(), rule.onNodeWithText(text).textColor())
        // After another full duration, 1500 ms in all, the toast must be gone.
        rule.mainClock.advanceTimeBy(duration)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText(text).assertDoesNotExist()
    }

    @Test
    fun localToastHostShowsItsStateUntilTheDuration() {
        lateinit var state: ToastState
        var error = Color.Unspecified
        rule.setContent {
            error = Theme.colors.destructiveSoftForeground
            state = rememberToastState()
            LocalToastHost(state, duration = 1000L)
        }
        // The error type is expected in the theme's destructive soft foreground colour.
        shownFor("Saved", { error }, 1000L) { state.show("Saved", ToastType.ERROR) }
        // The host clears the state's visible flag once the time runs out.
        assertFalse(state.visible)
    }

    @Test
    fun localToastCallsOnDismissAfterTheDuration() {
        var dismissed = 0
        // This is snapshot state, so setting it in the show action recomposes LocalToast.
        var visible by mutableStateOf(false)
        var warning = Color.Unspecified
        rule.setContent {
            warning = Theme.colors.warningSoftForeground
            // onDismiss both hides the toast and counts, so the count must come out at exactly
            // one.
            LocalToast("Hi", visible, onDismiss = { visible = false; dismissed++ }, type = ToastType.WARNING, duration = 1000L)
        }
        shownFor("Hi", { warning }, 1000L) { visible = true }
        assertEquals(1, dismissed)
    }

    @Test
    fun globalToastShowsUnderOverlayRootAndGoesAfterItsDuration() {
        var success = Color.Unspecified
        rule.setContent {
            success = Theme.colors.successSoftForeground
            OverlayRoot {}
        }
        // Toast.show is called outside the composition, and the toast appears under the
        // OverlayRoot set up above.
        shownFor("Done", { success }, 1000L) { Toast.show("Done", ToastType.SUCCESS, 1000L) }
        // The global current toast is cleared once its duration ends.
        assertEquals(null, Toast.current.value)
    }
}
