/*
 * Describes a partial override of the error, empty-state and validation messages and applies it.
 * Each of the 16 FeedbackStrings fields has a nullable counterpart here. isEmpty reports that none
 * is set, and merge copies the messages, taking each set value and keeping the current one
 * otherwise. All FeedbackStrings fields are required, and merge only ever puts non-null strings
 * into them. An empty string in the patch does replace the current message.
 */
package com.lanrano.i18n

/**
 * Feedback messages patch: null fields keep the current value.
 */
data class FeedbackStringsPatch(
    val notFoundTitle: String? = null,
    val notFoundMessage: String? = null,
    val noPermissionTitle: String? = null,
    val noPermissionMessage: String? = null,
    val processingTitle: String? = null,
    val pleaseWaitMessage: String? = null,
    val fallbackMessage: String? = null,
    val emptyContentDescription: String? = null,
    val searchEmptyDescription: String? = null,
    val networkErrorTitle: String? = null,
    val networkErrorMessage: String? = null,
    val fallbackTitle: String? = null,
    val permissionDeniedTitle: String? = null,
    val permissionDeniedMessage: String? = null,
    val validationFailed: String? = null,
    val fieldRequired: String? = null,
)

/** True when no field is set. */
fun FeedbackStringsPatch.isEmpty(): Boolean =
    notFoundTitle == null &&
    notFoundMessage == null &&
    noPermissionTitle == null &&
    noPermissionMessage == null &&
    processingTitle == null &&
    pleaseWaitMessage == null &&
    fallbackMessage == null &&
    emptyContentDescription == null &&
    searchEmptyDescription == null &&
    networkErrorTitle == null &&
    networkErrorMessage == null &&
    fallbackTitle == null &&
    permissionDeniedTitle == null &&
    permissionDeniedMessage == null &&
    validationFailed == null &&
    fieldRequired == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun FeedbackStrings.merge(patch: FeedbackStringsPatch?): FeedbackStrings {
    // A null or all-null patch returns this same instance, not a copy.
    if (patch == null || patch.isEmpty()) return this
    // For example, a patch with only networkErrorTitle = "Offline" gives a copy in which only that
    // title differs; networkErrorMessage and the other 14 fields are kept.
    return copy(
        notFoundTitle = patch.notFoundTitle ?: notFoundTitle,
        notFoundMessage = patch.notFoundMessage ?: notFoundMessage,
        noPermissionTitle = patch.noPermissionTitle ?: noPermissionTitle,
        noPermissionMessage = patch.noPermissionMessage ?: noPermissionMessage,
        processingTitle = patch.processingTitle ?: processingTitle,
        pleaseWaitMessage = patch.pleaseWaitMessage ?: pleaseWaitMessage,
        fallbackMessage = patch.fallbackMessage ?: fallbackMessage,
        emptyContentDescription = patch.emptyContentDescription ?: emptyContentDescription,
        searchEmptyDescription = patch.searchEmptyDescription ?: searchEmptyDescription,
        networkErrorTitle = patch.networkErrorTitle ?: networkErrorTitle,
        networkErrorMessage = patch.networkErrorMessage ?: networkErrorMessage,
        fallbackTitle = patch.fallbackTitle ?: fallbackTitle,
        permissionDeniedTitle = patch.permissionDeniedTitle ?: permissionDeniedTitle,
        permissionDeniedMessage = patch.permissionDeniedMessage ?: permissionDeniedMessage,
        validationFailed = patch.validationFailed ?: validationFailed,
        fieldRequired = patch.fieldRequired ?: fieldRequired,
    )
}
