/*
 * Animates the given pager back one page from its current page.
 */
package com.lanrano.components.swiper

import com.tencent.kuikly.compose.foundation.pager.PagerState

private suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
