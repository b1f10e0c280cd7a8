/*
 * Animates the given pager forward one page from its current page.
 */
package com.lanrano.components.swiper

import com.tencent.kuikly.compose.foundation.pager.PagerState

private suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
