/*
 * Tracks one form field's text, error message and touched flag as Compose state, and checks the
 * text against its rules.
 */
package com.lanrano.components.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** 单个表单字段的状态。 */
class FormFieldState(
    initialValue: String = "",
    val rules: List<FormRule> = emptyList(),
    val messages: FormMessages = FormMessages.fallback,
) {
    var value: String by mutableStateOf(initialValue)
    var error: String? by mutableStateOf(null)
    var touched: Boolean by mutableStateOf(false)

    /** 触发校验，返回是否通过。 */
    fun validate(): Boolean {
        // An untouched field always passes and keeps its current error, so errors only appear
        // after touch.
        if (!touched) return true
        // The first failing rule in list order sets the error and ends validation.
        for (rule in rules) {
            if (rule.required && value.isBlank()) {
                // A blank rule message falls back to the shared message text.
                error = rule.message.ifBlank { messages.fieldRequired }; return false
            }
            if (rule.validator != null && !rule.validator(value)) {
                error = rule.message.ifBlank { messages.validationFailed }; return false
            }
        }
        error = null
        return true
    }

    fun touch() { touched = true; validate() }
    fun reset() { value = ""; error = null; touched = false }
}
