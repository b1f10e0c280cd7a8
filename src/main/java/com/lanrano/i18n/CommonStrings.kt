package com.lanrano.i18n

import androidx.compose.runtime.Immutable

/**
 * Shared words. A pack that leaves out a field read by components gets the en-US text; other
 * left-out fields are empty.
 */
@Immutable
data class CommonStrings(
    val confirm: String,
    val ok: String,
    val cancel: String,
    val retry: String,
    val search: String,
    val loading: String,
    val loadFailed: String,
    val noData: String,
    val noSearchResult: String,
    val networkError: String,
    val backToTop: String,
    val back: String = "Back",
    val close: String = "Close",
    val remove: String = "Remove",
    val add: String = "Add",
    val selected: String = "Selected",
    val unselected: String = "Not selected",
    val pullToRefresh: String = "",
    val releaseToRefresh: String = "",
    val refreshing: String = "",
    val on: String = "On",
    val off: String = "Off",
    val partiallySelected: String = "Partially selected",
    val loadMoreFailedTap: String = "",
    val noMore: String = "",
)
