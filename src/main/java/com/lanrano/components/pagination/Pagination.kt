/*
 * Renders a row of page controls: a previous button, numbered page boxes mixed with ellipsis text,
 * and a next button. Pagination clamps the requested page and asks buildPaginationItems for the
 * sequence of page numbers and gaps. It then draws each entry and highlights the current page.
 * Every click is reported through onPageChange as a 1-based page number. The composable keeps no
 * state of its own, so the caller must pass the chosen page back in as currentPage to move the
 * highlight.
 */
package com.lanrano.components.pagination

import androidx.compose.runtime.Composable
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier

@Composable
public fun Pagination(
    currentPage: Int,
    totalPages: Int,
    onPageChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxVisiblePages: Int = 5,
    previousLabel: String = "<",
    nextLabel: String = ">",
) {
    // With no pages nothing is drawn, not even the buttons; this also keeps coerceIn below from
    // receiving the empty range 1..0, which would throw.
    if (totalPages <= 0) {
        return
    }

    // Out-of-range input is clamped: currentPage 12 with 10 pages is treated as 10, so next is
    // disabled and previous reports 9.
    val safeCurrent = currentPage.coerceIn(1, totalPages)
    val items = buildPaginationItems(safeCurrent, totalPages, maxVisiblePages)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Disabled on the first page so it never reports page 0.
        PaginationButton(
            label = previousLabel,
            enabled = safeCurrent > 1,
            onClick = { onPageChange(safeCurrent - 1) },
        )

        items.forEach { item ->
            when (item) {
                PaginationItem.Ellipsis ->
                    Text(
                        text = "...",
                        style = Theme.typography.bodySmall,
                        color = Theme.colors.mutedForeground,
                    )

                is PaginationItem.Page -> {
                    // The active box still reacts to clicks and reports its own number again.
                    val active = item.value == safeCurrent
                    val colors = Theme.colors
                    val shapes = Theme.shapes
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (active) colors.primary else colors.surface,
                                shape = shapes.md,
                            )
                            .border(
                                width = BorderWidth.thin,
                                color = if (active) colors.primary else colors.border,
                                shape = shapes.md,
                            )
                            .clickable { onPageChange(item.value) }
                            .padding(horizontal = Spacing.md, vertical = Spacing.sm),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = item.value.toString(),
                            style = Theme.typography.bodySmall,
                            color = if (active) colors.primaryForeground else colors.foreground,
                        )
                    }
                }
            }
        }

        // Disabled on the last page so it never reports totalPages + 1.
        PaginationButton(
            label = nextLabel,
            enabled = safeCurrent < totalPages,
            onClick = { onPageChange(safeCurrent + 1) },
        )
    }
}

/**
 * Shared look for previous and next; when disabled, disabledAppearance is applied and clickable
 * ignores taps, while the colours stay the same.
 */
@Composable
private fun PaginationButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes
    Box(
        modifier = Modifier
            .background(
                color = colors.surface,
                shape = shapes.md,
            )
            .border(
                width = BorderWidth.thin,
                color = colors.border,
                shape = shapes.md,
            )
            .disabledAppearance(!enabled)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = Spacing.md, vertical = Spacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            style = Theme.typography.bodySmall,
            color = colors.foreground,
            maxLines = 1,
        )
    }
}

// Lists every page when they fit; otherwise keeps the first and last page and
// collapses the skipped ranges around the current page into ellipses.
private fun buildPaginationItems(
    currentPage: Int,
    totalPages: Int,
    maxVisiblePages: Int,
): List<PaginationItem> {
    // A limit below three could not hold the first, current and last page, so smaller limits are
    // raised to three.
    val normalizedMax = maxVisiblePages.coerceAtLeast(3)
    if (totalPages <= normalizedMax) {
        return (1..totalPages).map(PaginationItem::Page)
    }

    // Number of pages shown on each side of the current one; the default 5 gives (5-3)/2 = 1, and
    // an even limit such as 6 also rounds down to 1.
    val sibling = ((normalizedMax - 3) / 2).coerceAtLeast(0)
    // The neighbour window stays inside 2..totalPages-1 because the first and last pages are added
    // separately in every branch below.
    val leftSibling = (currentPage - sibling).coerceAtLeast(2)
    val rightSibling = (currentPage + sibling).coerceAtMost(totalPages - 1)

    val showLeftEllipsis = leftSibling > 2
    val showRightEllipsis = rightSibling < totalPages - 1

    return when {
        // Near the start, e.g. page 1 of 10 with limit 5: the window is 2..2, so this yields pages
        // 1..4, an ellipsis, then 10.
        !showLeftEllipsis && showRightEllipsis ->
            buildList {
                val rightRangeEnd = (2 + sibling * 2).coerceAtMost(totalPages - 1)
                for (page in 1..rightRangeEnd) add(PaginationItem.Page(page))
                add(PaginationItem.Ellipsis)
                add(PaginationItem.Page(totalPages))
            }

        // Near the end, e.g. page 10 of 10: the window is 9..9 and the start is max(10-1-2, 2) =
        // 7, giving 1, an ellipsis, then 7..10.
        showLeftEllipsis && !showRightEllipsis ->
            buildList {
                add(PaginationItem.Page(1))
                add(PaginationItem.Ellipsis)
                val leftRangeStart = (totalPages - 1 - sibling * 2).coerceAtLeast(2)
                for (page in leftRangeStart..totalPages) add(PaginationItem.Page(page))
            }

        else ->
            buildList {
                // Middle case, e.g. page 5 of 10: the window is 4..6, giving 1, an ellipsis, 4, 5,
                // 6, an ellipsis, then 10.
                add(PaginationItem.Page(1))
                add(PaginationItem.Ellipsis)
                for (page in leftSibling..rightSibling) {
                    add(PaginationItem.Page(page))
                }
                add(PaginationItem.Ellipsis)
                add(PaginationItem.Page(totalPages))
            }
    }
}
