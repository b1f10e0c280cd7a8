// Stand-in for Kuikly's com.tencent.kuikly.compose.foundation.pager, handing on to Compose Desktop
// (androidx.compose.foundation.pager). Only the symbols the library calls.
package com.tencent.kuikly.compose.foundation.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.HorizontalPager as xHorizontalPager
import androidx.compose.foundation.pager.rememberPagerState as xRememberPagerState

typealias PagerState = androidx.compose.foundation.pager.PagerState

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) = xHorizontalPager(state = state, modifier = modifier, pageContent = pageContent)

@Composable
fun rememberPagerState(
    initialPage: Int = 0,
    initialPageOffsetFraction: Float = 0f,
    pageCount: () -> Int,
): PagerState = xRememberPagerState(initialPage, initialPageOffsetFraction, pageCount)
