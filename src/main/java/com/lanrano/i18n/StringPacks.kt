package com.lanrano.i18n

/** The built-in language packs. */
object StringPacks {
    val english: Strings = getStringsEnUs()

    /** Packs by language tag, for [ProvideStrings]. */
    internal val all: Map<String, Strings> = mapOf(
        "en-US" to english,
        "zh" to StringsZhHans,
        "zh-Hans" to StringsZhHans,
        "zh-Hant" to StringsZhHant,
    )
}
