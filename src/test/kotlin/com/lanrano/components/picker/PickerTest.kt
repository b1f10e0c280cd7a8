/*
 * Compose UI test for WheelPickerColumn. It checks that replacing the item list returns the wheel
 * to its initial index even after a tap has moved it elsewhere.
 */
package com.lanrano.components.picker

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.foundation.control.ControlGeometry
import org.junit.Rule
import org.junit.Test

class PickerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun newItemsScrollTheWheelBackToTheInitialIndex() {
        var items by mutableStateOf(listOf("a", "b", "c", "d", "e"))
        // The column is five item heights tall and starts at index 0.
        rule.setContent { WheelPickerColumn(items, 0, {}, Modifier.height(ControlGeometry.pickerItemHeight * 5)) }
        // Tapping "c" moves the wheel away from index 0.
        rule.onNodeWithText("c").performClick()
        rule.runOnIdle { items = listOf("v", "w", "x", "y", "z") }
        // Two item heights down is the middle slot of the five, so the first new item "v" sits at
        // index 0 in the centre.
        rule.onNodeWithText("v").assertTopPositionInRootIsEqualTo(ControlGeometry.pickerItemHeight * 2)
    }
}
