/*
 * Checks that Loading at LARGE size makes a wrapping Box exactly as wide as
 * ControlGeometry.loadingSizeLarge, so the spinner adds no width of its own.
 */
package com.lanrano.components.loading

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.lanrano.foundation.control.ControlGeometry
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.ui.Modifier
import org.junit.Rule
import org.junit.Test

class LoadingTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun spinnerTakesTheSizeOfItsSizeStep() {
        // The tagged Box wraps its content, so its width measures the spinner.
        rule.setContent { Box(Modifier.testTag("l")) { Loading(LoadingSize.LARGE) } }
        rule.onNodeWithTag("l").assertWidthIsEqualTo(ControlGeometry.loadingSizeLarge)
    }
}
