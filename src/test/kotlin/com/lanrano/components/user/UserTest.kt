/*
 * Renders a User row and checks its initials, name and description texts, and checks that tapping
 * the row reports exactly one click.
 */
package com.lanrano.components.user

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class UserTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun rowShowsInitialsNameAndDescriptionAndReportsTaps() {
        var clicks = 0
        rule.setContent { User("Alice", description = "Admin", onClick = { clicks++ }) }
        // For the name Alice, the initials read Al.
        listOf("Al", "Admin").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Alice").performClick()
        rule.runOnIdle { assertEquals(1, clicks) }
    }
}
