package com.lanrano.foundation.primitives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.rememberScrollState
import com.tencent.kuikly.compose.foundation.verticalScroll
import com.tencent.kuikly.compose.ui.Modifier
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

/**
 * A column that scrolls vertically when [content] is taller than the space given. Each scroll
 * that starts is reported through [ListScroll.started].
 */
@Composable
fun ScrollView(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.isScrollInProgress }
            .filter { it }
            .collect { ListScroll.started() }
    }
    Column(modifier = modifier.verticalScroll(scrollState)) {
        content()
    }
}
