package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/**
 * Form field words; `{count}` and `{value}` are filled with [formatArgs]. A pack that leaves out
 * a field read by components gets the en-US text; other left-out fields are empty.
 */
@Immutable
data class FieldStrings(
    val selectPlaceholder: String,
    val searchPlaceholder: String,
    val selectedCountFormat: String,
    val switchOn: String,
    val switchOff: String,
    val rateEmpty: String = "",
    val ratingValueFormat: String = "{value} stars",
    val showPassword: String = "",
    val hidePassword: String = "",
    val selectAll: String = "",
    val selectRow: String = "",
    val clear: String = "Clear",
    val verificationCodeLabel: String = "",
    val sourceColumnTitle: String = "",
    val targetColumnTitle: String = "",
    val emptyState: String = "",
)
