/*
 * Checks four things: string-pack selection by language tag through ProvideStrings and
 * I18n.strings, that each Chinese pack replaces every non-empty English word, named-argument
 * filling by formatArgs, and that merging a patch changes only the patched field.
 */
package com.lanrano.i18n

import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import java.lang.reflect.Modifier.isStatic

class I18nTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun provideStringsPicksPackByTagAndFallsBackToEnglish() {
        // These are filled from inside the content, where I18n.strings follows the nearest
        // ProvideStrings.
        var chinese = ""
        var unknown = ""
        rule.setContent {
            // A lower-case tag written with an underscore still selects the Chinese pack, while
            // the unknown xx-YY falls back to English.
            ProvideStrings("zh_hans") { chinese = I18n.strings.common.cancel }
            ProvideStrings("xx-YY") { unknown = I18n.strings.common.cancel }
        }
        rule.runOnIdle {
            assertEquals("取消", chinese)
            assertEquals("Cancel", unknown)
        }
    }

    @Test
    fun chineseTagsGetAChinesePackWithNoEnglishWordsLeft() {
        val packs = mutableMapOf<String, Strings>()
        rule.setContent {
            // Each tag gets its own ProvideStrings, and the pack seen inside is stored under that
            // tag.
            for (tag in listOf("zh", "zh-CN", "zh-Hant")) ProvideStrings(tag) { packs[tag] = I18n.strings }
        }
        val english = StringPacks.english
        rule.runOnIdle {
            assertEquals(setOf("zh", "zh-CN", "zh-Hant"), packs.keys)
            for ((tag, pack) in packs) {
                // zh and zh-CN map to StringsZhHans, and zh-Hant maps to StringsZhHant.
                assertEquals(tag, if (tag == "zh-Hant") StringsZhHant else StringsZhHans, pack)
                // Every group but format, which no component reads; static fields are the compiler's.
                for (group in Strings::class.java.declaredFields.filter { it.name != "format" && !isStatic(it.modifiers) }) {
                    // Kotlin backing fields are private, so reflection must be allowed to read
                    // them.
                    group.isAccessible = true
                    for (word in group.type.declaredFields.filter { !isStatic(it.modifiers) }) {
                        word.isAccessible = true
                        val en = word.get(group.get(english))
                        // The failure message names the tag and the field that still match
                        // English. Entries whose English value is empty are skipped.
                        if (en != "") assertNotEquals("$tag ${word.name}", en, word.get(group.get(pack)))
                    }
                }
            }
        }
    }

    @Test
    fun formatArgsFillsNamedArguments() {
        // {count} is replaced with 3, and {total}, given no argument, is left as written.
        assertEquals("3 selected of {total}", formatArgs("{count} selected of {total}", "count" to 3))
    }

    @Test
    fun mergeChangesOnlyThePatchedField() {
        val base = StringPacks.english
        val merged = base.merge(StringsPatch(common = CommonStringsPatch(cancel = "Dismiss")))
        assertEquals("Dismiss", merged.common.cancel)
        // Putting Cancel back makes the merged pack equal English again, which shows that no other
        // field changed.
        assertEquals(base, merged.copy(common = merged.common.copy(cancel = "Cancel")))
    }
}
