package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/** Error, empty-state and validation messages. */
@Immutable
data class FeedbackStrings(
    val notFoundTitle: String,
    val notFoundMessage: String,
    val noPermissionTitle: String,
    val noPermissionMessage: String,
    val processingTitle: String,
    val pleaseWaitMessage: String,
    val fallbackMessage: String,
    val emptyContentDescription: String,
    val searchEmptyDescription: String,
    val networkErrorTitle: String,
    val networkErrorMessage: String,
    val fallbackTitle: String,
    val permissionDeniedTitle: String,
    val permissionDeniedMessage: String,
    val validationFailed: String,
    val fieldRequired: String,
)
