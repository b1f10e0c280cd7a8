/*
 * Hosts a BottomSheet inside OverlayRoot, which the sheet needs in order to render. A tap on the
 * sheet's own 100dp-tall content must not dismiss it. A tap near the top of the root must call
 * onDismiss exactly once.
 */
package com.lanrano.components.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.lanrano.overlay.OverlayRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BottomSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun hostShowsContentAndReportsOutsideTapsOnly() {
        var dismissed = 0
        rule.setContent {
            OverlayRoot {
                BottomSheet.Host(visible = true, onDismiss = { dismissed++ }) {
                    Box(Modifier.fillMaxWidth().height(100.dp).testTag("sheet"))
                }
            }
        }
        // The first click lands inside the sheet content, so the dismiss counter must stay at
        // zero.
        rule.onNodeWithTag("sheet").assertIsDisplayed().performClick()
        rule.runOnIdle { assertEquals(0, dismissed) }
        // The point is horizontally centred and 2px from the top of the root, a spot the test
        // expects to fall outside the sheet.
        rule.onRoot().performTouchInput { click(Offset(centerX, 2f)) }
        rule.runOnIdle { assertEquals(1, dismissed) }
    }
}
