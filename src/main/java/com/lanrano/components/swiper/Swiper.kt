/*
 * Renders a horizontally paging carousel over itemCount caller-supplied slides, with optional
 * looping, timed auto-advance, arrow buttons and a page indicator. Looping pads the pager with one
 * extra page at each end: the page before the first shows the last item, and the page after the
 * last shows the first. An effect jumps from a padding page to its real twin once scrolling stops.
 * Every place that turns a pager page into a content index repeats the same mapping, so those
 * blocks must stay in step. Auto-play restarts its delay each time scrolling settles, driven by a
 * counter bumped on idle, and SwiperIndicator draws from the content index only.
 */
package com.lanrano.components.swiper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretLeft
import com.lanrano.components.icon.caretRight
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.IconActionButton
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.gestures.ownsHorizontalDrag
import com.lanrano.i18n.I18n
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateDpAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.BoxScope
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.pager.HorizontalPager
import com.tencent.kuikly.compose.foundation.pager.rememberPagerState
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.unit.Dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Swiper container rendered through Compose primitives.
 */
@Composable
public fun Swiper(
    itemCount: Int,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    autoPlay: Boolean = false,
    autoPlayInterval: Long = 3000L,
    loop: Boolean = true,
    navigation: SwiperNavigation = SwiperNavigation.DOTS,
    indicatorPosition: SwiperIndicatorPosition = SwiperIndicatorPosition.BOTTOM,
    showArrows: Boolean = false,
    height: Dp = ControlGeometry.swiperHeight,
    onIndexChange: ((Int) -> Unit)? = null,
    state: SwiperState = rememberSwiperState(initialIndex, itemCount),
    content: @Composable BoxScope.(Int) -> Unit,
) {
    // With no items nothing is drawn, and the content lambda is never invoked.
    if (itemCount <= 0) return

    val colors = Theme.colors
    val scope = rememberCoroutineScope()

    // Looping needs at least two items; with loop and itemCount 3 the pager has 5 pages showing
    // items [2, 0, 1, 2, 0].
    val actualItemCount = if (loop && itemCount > 1) itemCount + 2 else itemCount
    // Shifts past the leading padding page, so with looping initialIndex 0 becomes page 1.
    val actualInitialPage = if (loop && itemCount > 1) state.initialIndex + 1 else state.initialIndex
    // An out-of-range initialIndex is clamped instead of failing; with looping, a clamp to page 0
    // or the last page lands on a padding page, which the jump effect below then replaces.
    val safeInitial = actualInitialPage.coerceIn(0, actualItemCount - 1)

    val pagerState = rememberPagerState(initialPage = safeInitial, pageCount = { actualItemCount })

    val actualPage = pagerState.currentPage
    // Maps the pager page to the caller's item index; for itemCount 3, page 0 gives 2, page 4
    // gives 0 and page 2 gives 1.
    val currentContentIndex =
        if (loop && itemCount > 1) {
            when (actualPage) {
                0 -> itemCount - 1
                actualItemCount - 1 -> 0
                else -> actualPage - 1
            }
        } else {
            actualPage
        }

    // Keyed on the content index, so the callback runs on first composition and then only when the
    // visible item changes. The jump from a padding page to its twin keeps the same index and does
    // not fire it again: page 0 and page actualItemCount-2 both map to itemCount-1.
    LaunchedEffect(currentContentIndex) {
        state.currentIndex = currentContentIndex
        onIndexChange?.invoke(currentContentIndex)
    }

    // Acts only once the pager is idle, so a fling is never cut off mid-scroll. Page 0 jumps
    // without animation to the real last page, and the trailing padding page jumps to page 1; for
    // 3 items, page 0 goes to 3 and page 4 goes to 1.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (loop && itemCount > 1 && !pagerState.isScrollInProgress) {
            val page = pagerState.currentPage
            if (page == 0) {
                pagerState.scrollToPage(actualItemCount - 2)
            } else if (page == actualItemCount - 1) {
                pagerState.scrollToPage(1)
            }
        }
    }

    // Serves only as a restart key for the auto-play effect.
    var autoPlayResetKey by remember { mutableStateOf(0) }

    // Each time scrolling stops, including the first composition where the pager is already idle,
    // the counter increments. This cancels the pending auto-play wait and starts a new one, so the
    // interval counts from the last settle rather than from the previous tick.
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            autoPlayResetKey++
        }
    }

    // Also relaunches when autoPlay toggles. Each launch advances at most one page: after the
    // delay it animates forward, and the scroll ending bumps the key and schedules the next tick.
    // The second isScrollInProgress check skips the advance if a drag began during the wait.
    LaunchedEffect(autoPlayResetKey, autoPlay) {
        if (autoPlay && itemCount > 1 && !pagerState.isScrollInProgress) {
            delay(autoPlayInterval)
            if (!pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    // Stacks an optional top indicator, the pager box and an optional outside-bottom indicator;
    // the BOTTOM position is instead overlaid inside the box.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        if (indicatorPosition == SwiperIndicatorPosition.TOP && navigation != SwiperNavigation.NONE) {
            SwiperIndicator(
                currentIndex = currentContentIndex,
                itemCount = itemCount,
                navigation = navigation,
                isOuter = true,
            )
            Spacer(modifier = Modifier.height(Spacing.sm))
        }

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height),
        ) {
            // The ownsHorizontalDrag predicate is true only with more than one page and either
            // looping on or the pager past its first page.
            HorizontalPager(
                state = pagerState,
                modifier =
                    Modifier.fillMaxSize()
                        .ownsHorizontalDrag { actualItemCount > 1 && (loop || pagerState.currentPage > 0) },
            ) { page ->
                val contentIndex =
                    if (loop && itemCount > 1) {
                        // Same page-to-index mapping as currentContentIndex, applied per composed
                        // page so that padding pages render the item they copy.
                        when (page) {
                            0 -> itemCount - 1
                            actualItemCount - 1 -> 0
                            else -> page - 1
                        }
                    } else {
                        page
                    }

                Box(modifier = Modifier.fillMaxSize()) {
                    content(contentIndex)
                }
            }

            // Arrows are shown only when there are at least two items.
            if (showArrows && itemCount > 1) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = Spacing.sm),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Without looping, the previous arrow is hidden on the first item. A Spacer of
                    // the same size takes its place, so SpaceBetween keeps the next arrow pinned
                    // right.
                    if (loop || currentContentIndex > 0) {
                        IconActionButton(
                            icon = Icons.caretLeft,
                            contentDescription = I18n.strings.media.previousSlide,
                            onClick = {
                                scope.launch {
                                    // Steps from the raw pager page, so in loop mode this can
                                    // reach padding page 0, which the jump effect swaps for the
                                    // real last page once the animation ends.
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            },
                            size = ControlGeometry.swiperArrowSize,
                            iconSize = IconSizes.default.lg,
                            backgroundColor = colors.surface.copy(alpha = 0.7f),
                            contentColor = colors.foreground,
                        )
                    } else {
                        Spacer(Modifier.size(ControlGeometry.swiperArrowSize))
                    }

                    // Mirrors the previous arrow: without looping, the next arrow is hidden on the
                    // last item and replaced by a same-size Spacer.
                    if (loop || currentContentIndex < itemCount - 1) {
                        IconActionButton(
                            icon = Icons.caretRight,
                            contentDescription = I18n.strings.media.nextSlide,
                            onClick = {
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            },
                            size = ControlGeometry.swiperArrowSize,
                            iconSize = IconSizes.default.lg,
                            backgroundColor = colors.surface.copy(alpha = 0.7f),
                            contentColor = colors.foreground,
                        )
                    } else {
                        Spacer(Modifier.size(ControlGeometry.swiperArrowSize))
                    }
                }
            }

            // Drawn over the slides at bottom center with isOuter false, selecting the overlay
            // color set meant to sit on slide content.
            if (indicatorPosition == SwiperIndicatorPosition.BOTTOM && navigation != SwiperNavigation.NONE) {
                Box(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = Spacing.md),
                ) {
                    SwiperIndicator(
                        currentIndex = currentContentIndex,
                        itemCount = itemCount,
                        navigation = navigation,
                        isOuter = false,
                    )
                }
            }
        }

        if (indicatorPosition == SwiperIndicatorPosition.OUTSIDE_BOTTOM && navigation != SwiperNavigation.NONE) {
            Spacer(modifier = Modifier.height(Spacing.md))
            SwiperIndicator(
                currentIndex = currentContentIndex,
                itemCount = itemCount,
                navigation = navigation,
                isOuter = true,
            )
        }
    }
}

/**
 * Draws the indicator for a content index in the style chosen by navigation. isOuter picks theme
 * primary and border colors for placement outside the slides, or primaryForeground with a
 * translucent surface backdrop for placement over them. Only the index and count are read, so the
 * pager's padding pages never appear here.
 */
@Composable
private fun SwiperIndicator(
    currentIndex: Int,
    itemCount: Int,
    navigation: SwiperNavigation,
    isOuter: Boolean = false,
) {
    val colors = Theme.colors

    val activeColor = if (isOuter) colors.primary else colors.primaryForeground
    val inactiveColor =
        if (isOuter) {
            colors.border
        } else {
            colors.primaryForeground.copy(alpha = 0.4f)
        }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        when (navigation) {
            SwiperNavigation.DOTS -> {
                Row(
                    modifier =
                        Modifier
                            .clip(Theme.shapes.full)
                            .background(colors.surface.copy(alpha = if (isOuter) 0f else 0.3f))
                            .padding(horizontal = Spacing.md, vertical = ControlGeometry.swiperIndicatorPaddingBlock),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                ) {
                    repeat(itemCount) { index ->
                        val isActive = index == currentIndex
                        // Each dot animates its size over 150 ms between the inactive and active
                        // sizes when currentIndex moves.
                        val dotSize by animateDpAsState(
                            if (isActive) ControlGeometry.swiperDotActive else ControlGeometry.swiperDot,
                            animationSpec = tween(durationMillis = 150),
                        )
                        Box(
                            modifier =
                                Modifier
                                    .size(dotSize)
                                    .clip(CircleShape)
                                    .background(if (isActive) activeColor else inactiveColor),
                        )
                    }
                }
            }

            SwiperNavigation.DOTS_BAR -> {
                Row(
                    modifier =
                        Modifier
                            .clip(Theme.shapes.full)
                            .background(colors.surface.copy(alpha = if (isOuter) 0f else 0.3f))
                            .padding(horizontal = Spacing.md, vertical = ControlGeometry.swiperIndicatorPaddingBlock),
                    horizontalArrangement = Arrangement.spacedBy(ControlGeometry.swiperDotGap),
                ) {
                    repeat(itemCount) { index ->
                        val isActive = index == currentIndex
                        // The active bar widens to swiperBarActive while every bar keeps height
                        // swiperDot, animating over 200 ms.
                        val barWidth by animateDpAsState(
                            if (isActive) ControlGeometry.swiperBarActive else ControlGeometry.swiperDot,
                            animationSpec = tween(durationMillis = 200),
                        )
                        Box(
                            modifier =
                                Modifier
                                    .width(barWidth)
                                    .height(ControlGeometry.swiperDot)
                                    .clip(Theme.shapes.sm)
                                    .background(if (isActive) activeColor else inactiveColor),
                        )
                    }
                }
            }

            SwiperNavigation.FRACTION -> {
                Box(
                    modifier =
                        Modifier
                            .clip(Theme.shapes.xl)
                            .background(
                                if (isOuter) {
                                    colors.mutedForeground
                                } else {
                                    Color.Black.copy(alpha = 0.6f)
                                },
                            ).padding(horizontal = Spacing.md, vertical = Spacing.xs),
                ) {
                    // Shows a one-based position, so content index 0 of 5 items reads 1/5.
                    Text(
                        text = "${currentIndex + 1}/$itemCount",
                        style = Theme.typography.bodySmall,
                        color = if (isOuter) colors.primaryForeground else Color.White,
                    )
                }
            }

            // Draws nothing; Swiper already skips the call for NONE, so this branch only completes
            // the when.
            SwiperNavigation.NONE -> {
            }
        }
    }
}

/**
 * Remembers a [SwiperState] keyed on [itemCount].
 */
@Composable
public fun rememberSwiperState(
    initialIndex: Int = 0,
    itemCount: Int,
): SwiperState =
    remember(itemCount) {
        // Keyed on itemCount alone: a new initialIndex with the same count keeps the existing
        // state, while a new count builds a fresh one.
        SwiperState(initialIndex, itemCount)
    }
