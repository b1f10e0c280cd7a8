/*
 * Tests Input in two ways. maxLength caps typed text, the clear icon empties the field and calls
 * onClear, and the error text is shown. Turning enabled off and back on must leave focus with
 * whichever field last had it. Taps are positioned from the medium FieldSizeTokens, so they hit
 * the padding or the clear icon rather than the text.
 */
package com.lanrano.components.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.lanrano.foundation.field.FieldSizeTokens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class InputTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typingIsCappedByMaxLengthClearedAndErrorShown() {
        var text by mutableStateOf("")
        var cleared = 0
        rule.setContent {
            Input(text, { text = it }, Modifier.width(200.dp), maxLength = 3, clearable = true, onClear = { cleared++ }, error = "Bad")
        }
        rule.onNode(hasSetTextAction()).performTextInput("abc")
        // Exactly three characters fit under maxLength = 3.
        rule.runOnIdle { assertEquals("abc", text) }
        rule.onNode(hasSetTextAction()).performTextInput("d")
        // A fourth character is dropped, so the value stays "abc".
        rule.runOnIdle { assertEquals("abc", text) }
        rule.onNodeWithText("Bad").assertExists()
        // The clear icon sits at the end of the field row, inside its horizontal padding.
        val tok = FieldSizeTokens.medium
        // x sits 10dp inside where the end padding begins; with 12dp padding, for example, that is
        // 200 − 12 − 10 = 178dp. y is the row's vertical centre.
        rule.onRoot().performTouchInput { click(Offset((200.dp - tok.paddingHorizontal - 10.dp).toPx(), (tok.height / 2).toPx())) }
        // Clearing passes an empty string to onValueChange and calls onClear once.
        rule.runOnIdle { assertEquals("" to 1, text to cleared) }
    }

    @Test
    fun reEnablingATappedFieldLeavesFocusWhereItIs() {
        var enabled by mutableStateOf(true)
        rule.setContent {
            Column {
                Input("", {}, Modifier.width(200.dp), enabled = enabled)
                Input("", {}, Modifier.width(200.dp))
            }
        }
        val fields = rule.onAllNodes(hasSetTextAction())
        // A tap on the field's padding, beside the text, is what bumps the focus request.
        rule.onRoot().performTouchInput { click(Offset(2.dp.toPx(), (FieldSizeTokens.medium.height / 2).toPx())) }
        // The tap on the padding alone is enough to focus the first field.
        fields[0].assertIsFocused()
        fields[1].performClick()
        fields[1].assertIsFocused()
        // Focus now sits on the second field. Disabling and re-enabling the first field must not
        // pull focus back to it, even though it was tapped earlier.
        enabled = false
        rule.waitForIdle()
        enabled = true
        rule.waitForIdle()
        fields[1].assertIsFocused()
    }
}
