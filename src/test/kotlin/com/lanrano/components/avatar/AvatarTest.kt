/*
 * Drives Avatar in two cases. With no image URL, the fallback text is shown and the name serves as
 * the content description. With a readable image file URL, the fallback text should disappear once
 * loading finishes.
 */
package com.lanrano.components.avatar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.jetbrains.skia.Surface
import org.junit.Rule
import org.junit.Test
import java.io.File

class AvatarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsFallbackInitialsWhenThereIsNoImage() {
        rule.setContent { Avatar(fallback = "Al", avatarUrl = null, name = "Alice") }
        rule.onNodeWithContentDescription("Alice").assertIsDisplayed()
        rule.onNodeWithText("Al").assertIsDisplayed()
    }

    @Test
    fun loadedImageReplacesTheInitials() {
        val png = File.createTempFile("avatar", ".png").apply { deleteOnExit() }
        // Encodes a blank 4x4 raster surface to image bytes, so the temp file holds a decodable
        // picture.
        png.writeBytes(Surface.makeRasterN32Premul(4, 4).makeImageSnapshot().encodeToData()!!.bytes)
        rule.setContent { Avatar(fallback = "Al", avatarUrl = png.toURI().toString(), name = "Alice") }
        // Loading is asynchronous, so the test polls for up to five seconds until no node shows
        // the initials.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Al").fetchSemanticsNodes().isEmpty() }
    }
}
