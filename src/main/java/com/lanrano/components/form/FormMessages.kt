package com.lanrano.components.form

import com.lanrano.i18n.StringPacks

/**
 * Form component messages — caller passes from [StringPacks] or provides custom.
 */
data class FormMessages(
    val validationFailed: String,
    val fieldRequired: String,
) {
    companion object {
        /**
         * Built once from the English pack; it is the default messages of every FormFieldState.
         */
        val fallback: FormMessages = StringPacks.english.feedback.let { f ->
            FormMessages(
                validationFailed = f.validationFailed,
                fieldRequired = f.fieldRequired,
            )
        }
    }
}
