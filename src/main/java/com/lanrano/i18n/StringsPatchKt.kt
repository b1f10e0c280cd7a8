@file:JvmName("StringsPatchKt")

package com.lanrano.i18n

/**
 * A null section counts as empty, because null != false is true.
 */
internal fun StringsPatch.isEmpty(): Boolean =
    common?.isEmpty() != false &&
        theming?.isEmpty() != false &&
        field?.isEmpty() != false &&
        dateTime?.isEmpty() != false &&
        feedback?.isEmpty() != false &&
        media?.isEmpty() != false &&
        guide?.isEmpty() != false

internal fun Strings.merge(patch: StringsPatch?): Strings {
    // Null or empty patches return this unchanged, so no copy is built.
    if (patch == null || patch.isEmpty()) return this

    return copy(
        common = common.merge(patch.common),
        theming = theming.merge(patch.theming),
        field = field.merge(patch.field),
        dateTime = dateTime.merge(patch.dateTime),
        feedback = feedback.merge(patch.feedback),
        media = media.merge(patch.media),
        guide = guide.merge(patch.guide),
    )
}
