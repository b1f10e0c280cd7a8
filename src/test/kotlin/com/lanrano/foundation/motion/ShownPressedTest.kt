/*
 * Feeds press interactions straight into a MutableInteractionSource on a paused clock, and samples
 * collectIsShownPressedAsState after each step. The trace covers three cases. A press held past
 * the delay is shown, then cleared on release. A tap released before the delay is still briefly
 * flashed. A held press is cleared on cancel.
 */
package com.lanrano.foundation.motion

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ShownPressedTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun shownAfterTheDelayFlashedOnQuickTapClearedOnCancel() {
        val source = MutableInteractionSource()
        lateinit var shown: State<Boolean>
        rule.mainClock.autoAdvance = false
        rule.setContent { shown = source.collectIsShownPressedAsState() }
        rule.waitForIdle()
        // Samples the state after each step of the clock: held, released, quick tap, cancelled.
        val seen = mutableListOf<Boolean>()
        // Each step emits on the idle UI thread first, so the interaction takes effect before the
        // clock advances and the value is recorded.
        fun step(ms: Long, interaction: androidx.compose.foundation.interaction.Interaction? = null) {
            if (interaction != null) rule.runOnIdle { source.tryEmit(interaction) }
            rule.mainClock.advanceTimeBy(ms)
            seen += shown.value
        }
        val held = PressInteraction.Press(Offset.Zero)
        step(50, held)
        // The state is shown 110 ms after the press but not after 50 ms, so the delay lies between
        // those two times.
        step(60)
        step(20, PressInteraction.Release(held))
        val tap = PressInteraction.Press(Offset.Zero)
        step(50, tap)
        // The tap is released at 50 ms, before the delay, yet the state reads true 20 ms later:
        // the quick tap is flashed.
        step(20, PressInteraction.Release(tap))
        // After another 160 ms the flash has ended.
        step(160)
        val cancelled = PressInteraction.Press(Offset.Zero)
        step(120, cancelled)
        // Cancel clears the state just as release does.
        step(20, PressInteraction.Cancel(cancelled))
        assertEquals(listOf(false, true, false, false, true, false, true, false), seen)
    }
}
