package com.lanrano.i18n

import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class I18nTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun provideStringsPicksPackByTagAndFallsBackToEnglish() {
        var chinese = ""
        var unknown = ""
        rule.setContent {
            ProvideStrings("zh_hans") { chinese = I18n.strings.common.cancel }
            ProvideStrings("xx-YY") { unknown = I18n.strings.common.cancel }
        }
        rule.runOnIdle {
            assertEquals("取消", chinese)
            assertEquals("Cancel", unknown)
        }
    }

    @Test
    fun formatArgsFillsNamedArguments() {
        assertEquals("3 selected of {total}", formatArgs("{count} selected of {total}", "count" to 3))
    }

    @Test
    fun mergeChangesOnlyThePatchedField() {
        val base = StringPacks.english
        val merged = base.merge(StringsPatch(common = CommonStringsPatch(cancel = "Dismiss")))
        assertEquals("Dismiss", merged.common.cancel)
        assertEquals(base, merged.copy(common = merged.common.copy(cancel = "Cancel")))
    }
}
