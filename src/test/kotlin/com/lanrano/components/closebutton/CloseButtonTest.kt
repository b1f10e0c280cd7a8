/*
 * Checks that CloseButton's content description defaults to "Close" and that it is at least as
 * tall as the selection touch target. It must fire onClick only when enabled.
 */
package com.lanrano.components.closebutton

import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.foundation.layout.Column
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CloseButtonTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickFiresOnlyWhenEnabled() {
        var n = 0
        rule.setContent {
            Column {
                CloseButton({ n++ })
                CloseButton({ n += 10 }, enabled = false, contentDescription = "Off")
            }
        }
        rule.onNodeWithContentDescription("Close")
            .assertHeightIsAtLeast(ControlGeometry.selectionTouchTarget).performClick()
        rule.onNodeWithContentDescription("Off").performClick()
        // The handlers add 1 and 10, so a total of 1 means the disabled button stayed silent.
        rule.runOnIdle { assertEquals(1, n) }
    }
}
