package com.lanrano.foundation.primitives

import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.filled
import com.lanrano.components.icon.star
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class IconTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun placeholderIsDrawnInTheTintOutlinedOrFilled() {
        rule.setContent {
            Row {
                Icon(Icons.star, null, 24.dp, Color.Red, Modifier.testTag("outline"))
                Icon(Icons.star.filled, null, 24.dp, Color.Red, Modifier.testTag("filled"))
            }
        }
        val filled = rule.onNodeWithTag("filled").captureToImage().toPixelMap()
        val outline = rule.onNodeWithTag("outline").captureToImage().toPixelMap()
        // The star's centre is solid in the filled variant and hollow in the outlined one.
        assertEquals(Color.Red, filled[12, 13])
        assertEquals(0f, outline[12, 13].alpha)
    }
}
