/*
 * Renders Timeline and TimelineCustom, then checks their layout through node bounds and captured
 * pixels. One test reads text bounds to show that reverse flips the order of the rows and that
 * alternate mode puts consecutive rows on opposite sides. The other scans a rendered image for the
 * success colour to show that the dots of alternating rows line up in one column.
 */
package com.lanrano.components.timeline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import com.lanrano.theme.Theme
import com.lanrano.foundation.primitives.Text
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class TimelineTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun reversedAlternateRowsSwitchSidesAndCustomRowsShowTheirContent() {
        // Only the first item has a time, and it is given the success colour; the second item
        // keeps every default.
        val items = listOf(TimelineItem("Ordered", "09:00", color = TimelineColor.SUCCESS), TimelineItem("Shipped"))
        rule.setContent {
            Column {
                Timeline(items, mode = TimelineMode.ALTERNATE, reverse = true)
                TimelineCustom(2) { Text("C$it") }
            }
        }
        val shipped = rule.onNodeWithText("Shipped").getBoundsInRoot()
        val ordered = rule.onNodeWithText("Ordered").getBoundsInRoot()
        // Reverse puts the last item, Shipped, on top. Alternate mode moves Ordered into a column
        // that lies entirely to the right of Shipped's text.
        assertTrue(shipped.bottom <= ordered.top && ordered.left > shipped.right)
        // The first item's time and both custom rows, indexes 0 and 1, must all be rendered.
        listOf("09:00", "C0", "C1").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun alternateRowsKeepTheirDotsInOneLine() {
        var dot = Color.Unspecified
        // Both rows use the success colour, so a single colour search finds each row's dot.
        val items = listOf(TimelineItem("One", color = TimelineColor.SUCCESS), TimelineItem("Two", color = TimelineColor.SUCCESS))
        rule.setContent {
            // The theme colour is read inside the content, where the theme is available, and
            // copied out for the pixel scan.
            dot = Theme.colors.success
            Timeline(items, mode = TimelineMode.ALTERNATE)
        }
        val pixels = rule.onRoot().captureToImage().toPixelMap()
        // The first column of dot colour in the band where each row's dot is drawn.
        val dotLeft = listOf("One", "Two").map { text ->
            val y = with(rule.density) { (rule.onNodeWithText(text).getBoundsInRoot().top + 6.dp).roundToPx() }
            (0 until pixels.width).first { pixels[it, y] == dot }
        }
        // Equal first columns mean the dots sit on one vertical line, even though the texts switch
        // sides.
        assertEquals(dotLeft[0], dotLeft[1])
    }
}
