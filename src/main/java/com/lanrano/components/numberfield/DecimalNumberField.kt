/*
 * Renders a numeric field with minus and plus buttons around a text input, keeping a local text
 * buffer next to the host-controlled DecimalValue. Typing updates the buffer and reports each
 * parseable entry to the host after clamping it to the bounds. Losing focus and pressing either
 * step button both go through commit, which clamps, reformats the text and reports. The remembered
 * emitted value records what was last sent out, so the field can tell the host echoing that value
 * back apart from the host changing the value on its own.
 */
package com.lanrano.components.numberfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.lanrano.components.closebutton.CloseButton
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.minus
import com.lanrano.components.icon.plus
import com.lanrano.components.input.Input
import com.lanrano.components.input.numberFieldKeyboard
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldDescription
import com.lanrano.foundation.field.FieldErrorText
import com.lanrano.foundation.field.FieldLabel
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.field.localFieldErrorOwned
import com.lanrano.foundation.interaction.localControlLabel
import com.lanrano.foundation.layout.Spacing
import com.lanrano.i18n.I18n
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

/**
 * 设计系统数字输入框。
 *
 * 使用 [DecimalValue] 作为值类型。文本编辑和键盘输入保持本地可编辑；
 * 文本可解析时会更新宿主，编辑结束或步进后会将可见文本规范化。
 *
 * 键盘提示仅按步长和下限判断，真正解析仍由 parser 执行。
 *
 * @param value 受控十进制值；为 null 表示空输入。
 * @param onValueChange 仅接收可解析且在 min/max 范围内的值；为空回调 null。
 * @param modifier 根布局修饰符。
 * @param enabled 控制输入和两个步进按钮。
 * @param label 渲染字段标签，并提供给内部控件作为控件标签。
 * @param description 无错误时显示的说明。
 * @param error 错误文本。
 * @param variant 输入框变体。
 * @param placeholder 空值时的提示；传空字符串可隐藏提示。
 * @param min 允许的最小值（含边界）；为 null 时无下限。
 * @param max 允许的最大值（含边界）；为 null 时无上限。
 * @param step 加一或减一的步长，且必须为正数。
 * @param required 渲染必填标记。
 * @param format 将值转换为显示文本。
 * @param parser 将文本解析为值；返回 null 表示无法解析。
 */
@Composable
fun NumberField(
    value: DecimalValue?,
    onValueChange: (DecimalValue?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    description: String? = null,
    error: String? = null,
    variant: FieldVariant = FieldVariant.PRIMARY,
    placeholder: String = "",
    min: DecimalValue? = null,
    max: DecimalValue? = null,
    step: DecimalValue = DecimalValue.one,
    required: Boolean = false,
    format: (DecimalValue) -> String = { value -> value.toString() },
    parser: (String) -> DecimalValue? = DecimalValue.Companion::parse
) {
    // Throws IllegalArgumentException during composition when step is not positive, or when both
    // bounds are set and min exceeds max; a single bound on its own is never checked.
    require(step > DecimalValue.zero && (min == null || max == null || min <= max))
    val text =
        remember {
            mutableStateOf(value?.let(format).orEmpty())
        }
    val editing =
        remember {
            mutableStateOf(false)
        }
    val emitted =
        remember {
            mutableStateOf(value)
        }
    // Re-runs when the host value or the focus changes. Outside editing, the text always mirrors
    // the formatted value. During editing, the text is replaced only when the host supplies
    // something other than what was just emitted, so typed text is not rewritten under the cursor.
    LaunchedEffect(value, editing.value) {
        if (!editing.value ||
            value != emitted.value
        ) {
            text.value = value?.let(format).orEmpty()
        }
    }
    // An empty field steps from zero: with min 5 and step 1, plus yields 1, which commit then
    // clamps to 5.
    val current = value ?: DecimalValue.zero
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FieldDefaults.labelGap)
    ) {
        if (label != null) {
            FieldLabel(label, required = required, error = error != null, enabled = enabled)
        }
        CompositionLocalProvider(
            localControlLabel provides label,
            localFieldErrorOwned provides true
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disabled when one step down would fall below min, e.g. value 0, step 1, min 0;
                // commit clamps the result as well.
                CloseButton(
                    { commit(min, max, format, onValueChange, emitted, text, current - step) },
                    enabled = enabled && (min == null || current - step >= min),
                    icon = Icons.minus,
                    contentDescription = I18n.strings.common.remove
                )
                Input(
                    text.value,
                    {
                        text.value = it
                        val num = parser(it)
                        // Empty text is always reported, as whatever the parser returns for it,
                        // which lets the user clear the value. Non-empty text that fails to parse
                        // changes only the local buffer. A typed number outside the bounds is
                        // clamped before it is reported, but the text keeps what was typed until
                        // focus leaves.
                        if (it.isEmpty() ||
                            num != null
                        ) {
                            emitted.value = num?.coerceIn(min, max)
                            onValueChange(emitted.value)
                        }
                    },
                    Modifier.weight(1f),
                    placeholder = placeholder,
                    error = error,
                    enabled = enabled,
                    variant = variant,
                    keyboardType =
                        numberFieldKeyboard(
                            step.isWhole() && min != null && min >= DecimalValue.zero
                        ),
                    onFocusChange = {
                        val done = editing.value &&
                            !it
                        editing.value = it
                        if (done) {
                            // Reached only on a change from focused to unfocused. Text that does
                            // not parse falls back to the host value, so leaving the field shows
                            // the last accepted number in formatted form.
                            commit(
                                min,
                                max,
                                format,
                                onValueChange,
                                emitted,
                                text,
                                parser(text.value) ?: value
                            )
                        }
                    }
                )
                CloseButton(
                    { commit(min, max, format, onValueChange, emitted, text, current + step) },
                    enabled = enabled && (max == null || current + step <= max),
                    icon = Icons.plus,
                    contentDescription = I18n.strings.common.add
                )
            }
        }
        // The error text takes the place of the description rather than appearing alongside it.
        if (error != null) FieldErrorText(error) else description?.let {
            FieldDescription(it)
        }
    }
}

/**
 * Used by both step buttons and by focus loss. It sets emitted before calling the host, so the
 * echoed value matches and the text, already formatted, is left alone by the effect. A null next
 * clears the text and reports null.
 */
private fun commit(
    min: DecimalValue?,
    max: DecimalValue?,
    format: (DecimalValue) -> String,
    onValueChange: (DecimalValue?) -> Unit,
    emitted: MutableState<DecimalValue?>,
    text: MutableState<String>,
    next: DecimalValue?
) {
    val bounded = next?.coerceIn(min, max)
    emitted.value = bounded
    text.value = bounded?.let(format).orEmpty()
    onValueChange(bounded)
}
