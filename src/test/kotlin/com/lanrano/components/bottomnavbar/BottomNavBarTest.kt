/*
 * Exercises BottomNavBar in two tests. The first taps items and checks that only enabled items
 * reach onSelect and that a badge count is rendered as text. The second renders a selected item in
 * CAPSULE style and inspects captured pixels. It confirms that the label is drawn in a colour
 * distinct from the light theme's primary colour.
 */
package com.lanrano.components.bottomnavbar

import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.bell
import com.lanrano.components.icon.info
import com.lanrano.components.icon.star
import com.lanrano.theme.Themes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import kotlin.math.abs
import org.junit.Test

class BottomNavBarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aTapSelectsAnEnabledItemAndBadgesShow() {
        val picked = mutableListOf<String>()
        rule.setContent {
            BottomNavBar(
                listOf(
                    BottomNavItem("home", "Home", Icons.star),
                    BottomNavItem("msg", "Messages", Icons.bell, badgeCount = 5),
                    BottomNavItem("me", "Me", Icons.info, disabled = true),
                ),
                selectedId = null, onSelect = { picked += it },
            )
        }
        rule.onNodeWithText("5").assertIsDisplayed()
        // Tapping "Messages" reports "msg". Tapping the disabled "Me" must report nothing, so the
        // list ends with a single id.
        rule.onNodeWithText("Messages").performClick()
        rule.onNodeWithText("Me").performClick()
        rule.runOnIdle { assertEquals(listOf("msg"), picked) }
    }

    @Test
    fun theSelectedCapsuleItemsLabelShowsOnTheCapsule() {
        rule.setContent {
            BottomNavBar(
                listOf(BottomNavItem("home", "Home", Icons.star)),
                selectedId = "home", onSelect = {}, selectionStyle = BottomNavSelectionStyle.CAPSULE,
            )
        }
        // useUnmergedTree targets the label text node itself rather than the merged item node, so
        // the capture covers only the label's bounds.
        val pixels = rule.onNodeWithText("Home", useUnmergedTree = true).captureToImage().toPixelMap()
        val capsule = Themes.light.colors.primary
        // A pixel counts as different when the summed absolute RGB gap to the primary colour
        // exceeds 0.5. For example, white against a primary of (0.1, 0.4, 0.9) gives 0.9 + 0.6 +
        // 0.1 = 1.6. If every pixel matched the capsule colour, the label would be invisible on
        // it.
        val differs = (0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y].let { abs(it.red - capsule.red) + abs(it.green - capsule.green) + abs(it.blue - capsule.blue) > 0.5f } } }
        assertTrue("the label is drawn in the capsule's own colour", differs)
    }
}
