/*
 * Draws a textarea's input area in a full-width box anchored top-start, with a placeholder shown
 * behind the caller-supplied inner text field while the value is empty.
 */
package com.lanrano.components.textarea

import androidx.compose.runtime.Composable
import com.lanrano.foundation.field.InputColors
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.TextStyle
import com.lanrano.theme.Colors
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

/**
 * 输入区域内容包装类
 */
private class TextareaInputAreaContent(
    private val value: String,
    private val placeholder: String,
    private val placeholderTextStyle: TextStyle,
    private val bordered: Boolean,
    private val inputColors: InputColors,
    private val colors: Colors,
) {
    @Composable
    fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Needs both an empty value and non-empty placeholder text; typing one character
            // removes it.
            if (value.isEmpty() && placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    style = placeholderTextStyle,
                    color = if (bordered) {
                        inputColors.placeholder
                    } else {
                        colors.mutedForeground
                    }
                )
            }
            // Drawn after the placeholder, so it stacks on top.
            innerTextField()
        }
    }
}
