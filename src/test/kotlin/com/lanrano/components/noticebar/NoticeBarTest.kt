/*
 * Compose UI test for NoticeBar that stacks a closable warning bar over a clickable bar and checks
 * that the close icon and the row click each reach their own handler. It also checks which icon
 * noticeBarIcon picks for two tones, comparing icons by name.
 */
package com.lanrano.components.noticebar

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.bell
import com.lanrano.components.icon.warningCircle
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class NoticeBarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun closeAndRowClicksReachTheirHandlers() {
        var got = ""
        rule.setContent {
            Column {
                NoticeBar("Maintenance tonight", tone = NoticeBarTone.WARNING, onClose = { got += "close" })
                NoticeBar("Tap me", onClick = { got += "row" })
            }
        }
        // Only the first bar has onClose, so exactly one Close node exists for the single-node
        // lookup.
        rule.onNodeWithContentDescription("Close").performClick()
        rule.onNodeWithText("Tap me").performClick()
        // The concatenated string proves that each handler ran once, close before row.
        rule.runOnIdle { assertEquals("closerow", got) }
        assertEquals(Icons.warningCircle.name, noticeBarIcon(NoticeBarTone.DANGER).name)
        assertEquals(Icons.bell.name, noticeBarIcon(NoticeBarTone.NEUTRAL).name)
    }
}
