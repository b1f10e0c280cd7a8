/*
 * Checks that rememberSafeAreaInset adds the environment's safe-area edge to the extra inset only
 * when that edge is consumed. With a 24dp top and 4dp extra, a consumed top gives 28dp and an
 * unconsumed one gives 4dp, while a consumed bottom with no extra gives 34dp.
 */
package com.lanrano.runtime

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class RuntimeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun safeAreaInsetAddsTheSafeAreaOnlyWhenConsumed() {
        val insets = mutableListOf<Dp>()
        rule.setContent {
            val environment = RuntimeEnvironment(safeArea = SafeArea(top = 24.dp, bottom = 34.dp))
            CompositionLocalProvider(LocalRuntimeEnvironment provides environment) {
                // The list is cleared on each composition so that a recomposition does not append
                // a second set of three insets.
                insets.clear()
                insets += rememberSafeAreaInset(SafeAreaEdge.Top, true, 4.dp)
                insets += rememberSafeAreaInset(SafeAreaEdge.Top, false, 4.dp)
                insets += rememberSafeAreaInset(SafeAreaEdge.Bottom, true)
            }
        }
        rule.runOnIdle { assertEquals(listOf(28.dp, 4.dp, 34.dp), insets) }
    }
}
