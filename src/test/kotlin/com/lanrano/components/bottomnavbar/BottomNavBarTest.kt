package com.lanrano.components.bottomnavbar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.bell
import com.lanrano.components.icon.info
import com.lanrano.components.icon.star
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BottomNavBarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aTapSelectsAnEnabledItemAndBadgesShow() {
        val picked = mutableListOf<String>()
        rule.setContent {
            BottomNavBar(
                listOf(
                    BottomNavItem("home", "Home", Icons.star),
                    BottomNavItem("msg", "Messages", Icons.bell, badgeCount = 5),
                    BottomNavItem("me", "Me", Icons.info, disabled = true),
                ),
                selectedId = null, onSelect = { picked += it },
            )
        }
        rule.onNodeWithText("5").assertIsDisplayed()
        rule.onNodeWithText("Messages").performClick()
        rule.onNodeWithText("Me").performClick()
        rule.runOnIdle { assertEquals(listOf("msg"), picked) }
    }
}
