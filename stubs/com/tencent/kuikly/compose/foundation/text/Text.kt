// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.text, handing on to Compose Desktop
// (androidx.compose.foundation.text). Only the symbols and overloads the library calls.
package com.tencent.kuikly.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.text.BasicText as xBasicText
import androidx.compose.foundation.text.BasicTextField as xBasicTextField

typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions
typealias KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions

@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) = xBasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines)

@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) = xBasicTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
    maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
)

/** The host input's own length limit; the desktop text field has none, so the limit is only recorded. */
internal val MaxLengthKey = SemanticsPropertyKey<Int>("KuiklyMaxLength")

fun Modifier.maxLength(maxLength: Int): Modifier = semantics { set(MaxLengthKey, maxLength) }
