package com.lanrano.components.timeline

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lanrano.foundation.primitives.Text
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class TimelineTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun reversedAlternateRowsSwitchSidesAndCustomRowsShowTheirContent() {
        val items = listOf(TimelineItem("Ordered", "09:00", color = TimelineColor.SUCCESS), TimelineItem("Shipped"))
        rule.setContent {
            Column {
                Timeline(items, mode = TimelineMode.ALTERNATE, reverse = true)
                TimelineCustom(2) { Text("C$it") }
            }
        }
        val shipped = rule.onNodeWithText("Shipped").getBoundsInRoot()
        val ordered = rule.onNodeWithText("Ordered").getBoundsInRoot()
        assertTrue(shipped.bottom <= ordered.top && ordered.left > shipped.right)
        listOf("09:00", "C0", "C1").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
