package com.lanrano.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalStrings = staticCompositionLocalOf { getStringsEnUs() }

/** The strings of the current composition; en-US unless [ProvideStrings] picks another pack. */
object I18n {
    val strings: Strings
        @Composable
        @ReadOnlyComposable
        get() = LocalStrings.current
}

/**
 * Gives [content] the pack that best matches [languageTag] (en-US when none does), with [patch]
 * applied on top.
 */
@Composable
fun ProvideStrings(
    languageTag: String,
    patch: StringsPatch? = null,
    content: @Composable () -> Unit,
) {
    val strings = remember(languageTag, patch) {
        resolveLanguagePack(languageTag, StringPacks.all, "en-US").merge(patch)
    }
    CompositionLocalProvider(LocalStrings provides strings, content = content)
}
