package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/**
 * One full language pack: the nine string groups that components read.
 *
 * Packs that give no [format] or [lunar] group use the en-US ones.
 */
@Immutable
data class Strings(
    val common: CommonStrings,
    val theming: ThemeStrings,
    val field: FieldStrings,
    val dateTime: DateTimeStrings,
    val feedback: FeedbackStrings,
    val media: MediaStrings,
    val guide: GuideStrings,
    val format: FormatStrings = getStringsEnUs().format,
    val lunar: LunarStrings = getStringsEnUs().lunar,
)
