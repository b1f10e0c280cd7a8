/*
 * Holds optional replacements for the form field strings and applies them to a full FieldStrings.
 * isEmpty reports whether all sixteen fields are null. merge relies on it to hand back the
 * receiver itself when there is nothing to apply. Otherwise merge builds a copy in which each
 * non-null patch value takes the place of the current one.
 */
package com.lanrano.i18n

/**
 * Form field words patch: null fields keep the current value.
 */
data class FieldStringsPatch(
    val selectPlaceholder: String? = null,
    val searchPlaceholder: String? = null,
    val selectedCountFormat: String? = null,
    val switchOn: String? = null,
    val switchOff: String? = null,
    val rateEmpty: String? = null,
    val ratingValueFormat: String? = null,
    val showPassword: String? = null,
    val hidePassword: String? = null,
    val selectAll: String? = null,
    val selectRow: String? = null,
    val clear: String? = null,
    val verificationCodeLabel: String? = null,
    val sourceColumnTitle: String? = null,
    val targetColumnTitle: String? = null,
    val emptyState: String? = null,
)

/** True when no field is set. */
fun FieldStringsPatch.isEmpty(): Boolean =
    selectPlaceholder == null &&
    searchPlaceholder == null &&
    selectedCountFormat == null &&
    switchOn == null &&
    switchOff == null &&
    rateEmpty == null &&
    ratingValueFormat == null &&
    showPassword == null &&
    hidePassword == null &&
    selectAll == null &&
    selectRow == null &&
    clear == null &&
    verificationCodeLabel == null &&
    sourceColumnTitle == null &&
    targetColumnTitle == null &&
    emptyState == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun FieldStrings.merge(patch: FieldStringsPatch?): FieldStrings {
    // Returning the same instance skips a copy that would only equal the receiver, so a null or
    // all-null patch costs nothing.
    if (patch == null || patch.isEmpty()) return this
    // Each field falls back with the elvis operator, so a patch can replace a value but never
    // clear it. For example, a patch with only clear = "Reset" yields a copy whose other fifteen
    // fields are unchanged.
    return copy(
        selectPlaceholder = patch.selectPlaceholder ?: selectPlaceholder,
        searchPlaceholder = patch.searchPlaceholder ?: searchPlaceholder,
        selectedCountFormat = patch.selectedCountFormat ?: selectedCountFormat,
        switchOn = patch.switchOn ?: switchOn,
        switchOff = patch.switchOff ?: switchOff,
        rateEmpty = patch.rateEmpty ?: rateEmpty,
        ratingValueFormat = patch.ratingValueFormat ?: ratingValueFormat,
        showPassword = patch.showPassword ?: showPassword,
        hidePassword = patch.hidePassword ?: hidePassword,
        selectAll = patch.selectAll ?: selectAll,
        selectRow = patch.selectRow ?: selectRow,
        clear = patch.clear ?: clear,
        verificationCodeLabel = patch.verificationCodeLabel ?: verificationCodeLabel,
        sourceColumnTitle = patch.sourceColumnTitle ?: sourceColumnTitle,
        targetColumnTitle = patch.targetColumnTitle ?: targetColumnTitle,
        emptyState = patch.emptyState ?: emptyState,
    )
}
