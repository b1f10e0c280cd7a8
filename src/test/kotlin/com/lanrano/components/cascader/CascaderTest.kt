/*
 * Covers Cascader end to end along with its helper functions. It checks choosing a path level by
 * level from static options and loading children on demand for options marked isLeaf = false. It
 * also checks loading every level of an already selected path that sits under lazy ancestors.
 * Finally, it pins the helpers that decide what a level shows, how labels are built, and how a
 * failed load is recorded.
 */
package com.lanrano.components.cascader

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanrano.overlay.OverlayRoot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CascaderTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aPathIsChosenLevelByLevelAndLazyChildrenAreLoaded() {
        var chosen = emptyList<String>()
        val asked = mutableListOf<String>()
        val options = listOf(
            CascaderOption("asia", "Asia", listOf(CascaderOption("japan", "Japan", listOf(CascaderOption("tokyo", "Tokyo"))))),
            CascaderOption("europe", "Europe", isLeaf = false),
        )
        rule.setContent {
            OverlayRoot {
                Cascader(options, emptyList(), { chosen = it }, placeholder = "Pick", title = "Region", loadChildren = {
                    asked += it.value
                    listOf(CascaderOption("paris", "Paris"))
                })
            }
        }
        // While nothing is selected the trigger shows the placeholder, and clicking it opens the
        // overlay on the first level.
        rule.onNodeWithText("Pick").performClick()
        listOf("Asia", "Japan", "Tokyo").forEach { rule.onNodeWithText(it).performClick() }
        rule.runOnIdle { assertEquals(listOf("asia", "japan", "tokyo"), chosen) }
        // The trigger still reads "Pick" because the value passed in stays emptyList(), so the
        // chosen path is never fed back.
        rule.onNodeWithText("Pick").performClick()
        rule.onNodeWithText("Europe").performClick()
        rule.onNodeWithText("Paris").performClick()
        // loadChildren runs once, for "europe" only. Asia's children come from the static tree and
        // are never requested.
        rule.runOnIdle { assertEquals(listOf("europe"), asked) }
        assertEquals(listOf("europe", "paris"), chosen)
    }

    @Test
    fun aSelectedPathUnderUnloadedLazyAncestorsLoadsEachLevelOnOpen() {
        val options = listOf(CascaderOption("a", "A", isLeaf = false))
        rule.setContent {
            OverlayRoot {
                Cascader(options, listOf("a", "b", "c"), {}, loadChildren = {
                    if (it.value == "a") listOf(CascaderOption("b", "B", isLeaf = false))
                    else listOf(CascaderOption("c", "C"), CascaderOption("d", "D"))
                })
            }
        }
        // The trigger joins labels with " / ". Levels b and c are not loaded yet, so their raw
        // values stand in for their labels.
        rule.onNodeWithText("A / b / c").performClick()
        // D exists only among b's children, so finding it proves that opening loaded a and then b.
        rule.onNodeWithText("D").assertExists()
    }

    @Test
    fun levelsLabelsAndFetchesFollowTheLoadedChildren() {
        val options = listOf(CascaderOption("a", "A", isLeaf = false))
        val loaded = mutableMapOf<String, LevelState>(pathKey(listOf("a")) to LevelState.Loading)
        // A level under a parent path marked Loading reports Loading, while one under an unknown
        // value reports None.
        assertEquals(Level.Loading, cascaderLevel(options, listOf("a"), 1, loaded::get))
        assertEquals(Level.None, cascaderLevel(options, listOf("a", "b"), 2, loaded::get))
        // An unknown value keeps its raw text as its label.
        assertEquals(listOf("A", "zz"), cascaderLabels(options, listOf("a", "zz")) { null })
        // A loader that throws leaves the key marked Failed instead of propagating the error out
        // of runBlocking.
        runBlocking { fetchCascaderLevel(loaded, "k") { error("offline") } }
        assertEquals(LevelState.Failed, loaded["k"])
    }
}
