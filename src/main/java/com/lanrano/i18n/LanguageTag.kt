/*
 * Canonicalizes language tags and picks the best matching pack by falling back through ever
 * shorter tag prefixes, then the default tag, then any pack.
 */
package com.lanrano.i18n

import java.util.Locale

fun normalizeLanguageTag(tag: String): String {
    val cleaned = tag.trim().replace('_', '-')
    if (cleaned.isEmpty()) return "en-US"
    // Blank pieces from doubled or trailing separators are dropped, so " en__us " becomes "en-US".
    val parts = cleaned.split('-').filter { it.isNotBlank() }
    if (parts.isEmpty()) return "en-US"
    val normalized = mutableListOf(parts.first().lowercase(Locale.ROOT))
    parts.drop(1).forEach { part ->
        normalized += when {
            // Script subtag: title case
            part.length == 4 && part.all { it.isLetter() } -> {
                // Any four-letter alphabetic subtag is treated as a script, so "hANT" becomes
                // "Hant".
                part.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
            }
            // Region subtag: upper case
            (part.length == 2 || part.length == 3) && part.all { it.isLetterOrDigit() } ->
                part.uppercase(Locale.ROOT)
            else -> part.lowercase(Locale.ROOT)
        }
    }
    return normalized.joinToString("-")
}

fun <T> resolveLanguagePack(
    languageTag: String,
    packs: Map<String, T>,
    defaultTag: String,
): T {
    val normalizedInput = normalizeLanguageTag(languageTag)
    // Keys that normalize alike collide, and the later entry in iteration order wins.
    val normalizedPacks = packs.mapKeys { normalizeLanguageTag(it.key) }
    val normalizedDefault = normalizeLanguageTag(defaultTag)

    // Most specific tag first, then shorter prefixes, the bare language and finally the default
    val candidates = buildList {
        var current = normalizedInput
        while (true) {
            add(current)
            val idx = current.lastIndexOf('-')
            // The loop stops once no dash is left, so "zh-Hant-TW" yields "zh-Hant-TW", "zh-Hant",
            // then "zh".
            if (idx <= 0) break
            current = current.substring(0, idx)
        }
        val languageOnly = normalizedInput.substringBefore('-')
        if (languageOnly !in this) add(languageOnly)
        if (normalizedDefault !in this) add(normalizedDefault)
    }

    // With no match, the first pack in map order is returned, and an empty packs map throws
    // NoSuchElementException.
    return candidates.firstNotNullOfOrNull { normalizedPacks[it] }
        ?: normalizedPacks.values.first()
}
