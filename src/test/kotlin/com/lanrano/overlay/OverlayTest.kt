/*
 * Exercises OverlayRoot and its overlay controller. The tests cover drawing order over the
 * content, dismissal by an outside tap and by back press according to each item's dismiss policy,
 * and computeOffset, the placement rule for anchored items. Items are shown from LaunchedEffect,
 * which runs once after the first composition. Each item is a 40 dp blue box with a tag, so both
 * the semantics tree and captured pixels can find it.
 */
package com.lanrano.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.tencent.kuikly.compose.BackPressDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class OverlayTest {
    @get:Rule
    val rule = createComposeRule()

    private fun tagged(tag: String) = Modifier.size(40.dp).background(Color.Blue).testTag(tag)

    @Test
    fun shownItemDrawsAboveTheContent() {
        rule.setContent {
            OverlayRoot {
                val overlay = rememberOverlay()
                Box(Modifier.fillMaxSize().background(Color.Red))
                // The red box fills the root first, and the item shown afterwards must cover it.
                LaunchedEffect(Unit) { overlay.show { Box(tagged("item")) } }
            }
        }
        rule.onNodeWithTag("item").assertExists()
        val image = rule.onRoot().captureToImage().toPixelMap()
        // Blue at the centre puts the item over the middle of the content, while the corner at (2,
        // 2) still shows the red content.
        assertEquals(Color.Blue, image[image.width / 2, image.height / 2])
        assertEquals(Color.Red, image[2, 2])
    }

    @Test
    fun outsideTapDismissesOnlyItemsWhosePolicyAllowsIt() {
        var dismissed = 0
        rule.setContent {
            OverlayRoot {
                // The controller is taken here from LocalOverlayController instead of
                // rememberOverlay.
                val overlay = LocalOverlayController.current
                LaunchedEffect(Unit) {
                    overlay.show(options = OverlayOptions(dismissPolicy = OverlayDismissPolicy.Modal), onDismiss = { dismissed++ }) {
                        Box(tagged("modal"))
                    }
                    overlay.show(options = OverlayOptions(dismissPolicy = OverlayDismissPolicy.Manual)) { Box(tagged("manual")) }
                }
            }
        }
        // The point (2, 2) lies outside both items, so this counts as an outside tap.
        rule.onRoot().performTouchInput { click(Offset(2f, 2f)) }
        rule.onNodeWithTag("modal").assertDoesNotExist()
        rule.onNodeWithTag("manual").assertExists()
        // Modal lets the outside tap dismiss the item and runs onDismiss once; Manual ignores the
        // tap.
        assertEquals(1, dismissed)
    }

    @Test
    fun backPressDismissesTheTopItemThatAcceptsIt() {
        rule.setContent {
            OverlayRoot {
                val overlay = rememberOverlay()
                LaunchedEffect(Unit) {
                    overlay.show(options = OverlayOptions(dismissPolicy = OverlayDismissPolicy.Modal)) { Box(tagged("first")) }
                    overlay.show(options = OverlayOptions(dismissPolicy = OverlayDismissPolicy.Modal)) { Box(tagged("second")) }
                    overlay.show(options = OverlayOptions(dismissPolicy = OverlayDismissPolicy.Manual)) { Box(tagged("manual")) }
                }
            }
        }
        // The manual item is on top but refuses back press, so the press goes to the next item
        // down, second.
        rule.runOnIdle { BackPressDispatcher.dispatch() }
        rule.onNodeWithTag("second").assertDoesNotExist()
        rule.onNodeWithTag("first").assertExists()
        // A second press reaches first, and manual survives both presses.
        rule.runOnIdle { BackPressDispatcher.dispatch() }
        rule.onNodeWithTag("first").assertDoesNotExist()
        rule.onNodeWithTag("manual").assertExists()
    }

    @Test
    fun anchoredItemSitsBelowItsAnchorAndFlipsAboveNearTheBottom() {
        // BottomLeft places the popup under its anchor, lined up with the anchor's left edge.
        val options = OverlayOptions(placement = OverlayPlacement.BottomLeft)
        val popup = IntSize(80, 60)
        val screen = IntSize(400, 800)
        // Density 1 makes dp and px equal, so the numbers can be read directly.
        val density = Density(1f)
        // The anchor spans y 100 to 140. The popup's top sits at the anchor's bottom, 140, and its
        // left at the anchor's left, 100.
        assertEquals(IntOffset(100, 140), computeOffset(Rect(100f, 100f, 200f, 140f), popup, screen, options, density))
        // Placed below an anchor whose bottom is at 790, the 60 px popup would end at 850, past
        // the 800 px screen, so it flips above: 760 minus 60 gives 700.
        assertEquals(IntOffset(100, 700), computeOffset(Rect(100f, 760f, 200f, 790f), popup, screen, options, density))
    }
}
