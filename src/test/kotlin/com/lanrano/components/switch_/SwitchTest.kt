/*
 * Compose UI test for Switch and SwitchWithLabel. It taps a plain, a loading and a disabled switch
 * and a labelled switch, and checks that only the plain and labelled ones report a value.
 */
package com.lanrano.components.switch_

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SwitchTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tapFlipsTheValueUnlessLoadingOrDisabled() {
        val got = mutableListOf<Any>()
        rule.setContent {
            Column {
                Switch(false, { got += it }, Modifier.testTag("s"))
                // The LOADING type must ignore taps, as must the disabled switch below it.
                Switch(false, { got += "loading" }, Modifier.testTag("l"), type = SwitchType.LOADING)
                Switch(false, { got += "off" }, Modifier.testTag("d"), enabled = false)
                // Starts on, so its label tap should report false.
                SwitchWithLabel(true, { got += it }, "Wi-Fi")
            }
        }
        listOf("s", "l", "d").forEach { rule.onNodeWithTag(it).performClick() }
        rule.onNodeWithText("Wi-Fi").performClick()
        // The plain switch flips false to true and the labelled one true to false; "loading" and
        // "off" never appear.
        rule.runOnIdle { assertEquals(listOf(true, false), got) }
    }
}
