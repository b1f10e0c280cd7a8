/*
 * Stacks an optional placeholder and the caller's inner text field in one full-width, top-start
 * box. The constructor captures the value, placeholder, style and both color sources, and invoke
 * then receives the inner field lambda.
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

/** Renders the Textarea placeholder beneath the inner text field, aligned at the top start. */
internal class TextareaPlaceholderContent(
    private val value: String,
    private val placeholder: String,
    private val placeholderTextStyle: TextStyle,
    private val compact: Boolean,
    private val inputColors: InputColors,
    private val colors: Colors,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The placeholder shows only while the value is empty and there is placeholder text,
            // so one typed character hides it.
            if (value.isEmpty() && placeholder.isNotEmpty()) {
                // In compact mode the text takes the theme's mutedForeground color instead of the
                // input's placeholder color.
                Text(
                    text = placeholder,
                    style = placeholderTextStyle,
                    color = if (compact) colors.mutedForeground else inputColors.placeholder,
                )
            }
            // The field is emitted after the placeholder, so it draws on top within the box.
            innerTextField()
        }
    }
}
