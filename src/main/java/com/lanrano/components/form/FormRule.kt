package com.lanrano.components.form

/** 表单校验规则。 */
data class FormRule(
    val required: Boolean = false,
    val validator: ((String) -> Boolean)? = null,
    val message: String = "",
)
