/*
 * Compose UI test for Tag. It taps the close icon of an enabled and a disabled closable tag and
 * checks that only the enabled one calls onClose.
 */
package com.lanrano.components.tag

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TagTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun closeIconFiresOnCloseUnlessDisabled() {
        var closed = 0
        rule.setContent {
            Column {
                Tag("Beta", Modifier.testTag("on"), theme = TagTheme.PRIMARY, variant = TagVariant.OUTLINE, closable = true, onClose = { closed++ })
                Tag("Off", Modifier.testTag("off"), closable = true, disabled = true, onClose = { closed += 10 })
            }
        }
        // The close icon is found as the single child with a click action; filterToOne fails
        // unless each tag, the disabled one too, has exactly one.
        listOf("on", "off").forEach { rule.onNodeWithTag(it).onChildren().filterToOne(hasClickAction()).performClick() }
        // 1 rather than 11: the disabled tag's onClose never ran.
        rule.runOnIdle { assertEquals(1, closed) }
    }
}
