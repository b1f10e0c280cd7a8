/*
 * Checks the checkbox family's callbacks and how AgreementCheckbox splits touches. The first test
 * clicks a plain, an indeterminate and a disabled Checkbox, then a labelled one and a two-option
 * group. It compares the values reported, in click order. The second test taps just past the box
 * of an AgreementCheckbox to hit the link phrase, then taps near the right edge of an enabled and
 * a disabled instance.
 */
package com.lanrano.components.checkbox

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CheckboxTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun familyReportsTheToggledValue() {
        val got = mutableListOf<Any>()
        rule.setContent {
            Column {
                Checkbox(false, { got += it }, Modifier.testTag("plain"))
                Checkbox(true, { got += it }, Modifier.testTag("mixed"), indeterminate = true)
                Checkbox(false, { got += "off" }, Modifier.testTag("off"), enabled = false)
                CheckboxWithLabel(true, { got += it }, "Label")
                CheckboxGroup(listOf("A", "B"), setOf("A"), { got.add(it) })
            }
        }
        listOf("plain", "mixed", "off").forEach { rule.onNodeWithTag(it).performClick() }
        listOf("Label", "B", "A").forEach { rule.onNodeWithText(it).performClick() }
        // Plain reports true and indeterminate reports false, while disabled reports nothing. The
        // labelled one toggles to false, and tapping B gives {A, B}. Tapping A gives an empty set
        // because the group's selection stays setOf("A").
        rule.runOnIdle { assertEquals(listOf(true, false, false, setOf("A", "B"), emptySet<String>()), got) }
    }

    @Test
    fun agreementLinkPhraseFiresItsHandlerAndOtherTextToggles() {
        var terms = 0
        val got = mutableListOf<Boolean>()
        rule.setContent {
            Column {
                AgreementCheckbox(false, { got += it }, "Terms ok", mapOf("Terms" to { terms++ }), Modifier.testTag("on"))
                AgreementCheckbox(false, { got += it }, "Terms ok", emptyMap(), Modifier.testTag("off"), enabled = false)
            }
        }
        val target = ControlGeometry.selectionTouchTarget
        // The x position is 2dp past the selection touch target at the start of the row, and y is
        // at half that target's height. This lands on the beginning of the text, where the "Terms"
        // phrase sits.
        rule.onNodeWithTag("on").performTouchInput { click(Offset((target + 2.dp).toPx(), (target / 2).toPx())) }
        rule.runOnIdle { assertEquals(1, terms) }
        listOf("on", "off").forEach { tag ->
            rule.onNodeWithTag(tag).performTouchInput { click(Offset(right - 2f, (target / 2).toPx())) }
        }
        rule.runOnIdle { assertEquals(listOf(true), got) }
    }
}
