/*
 * Describes a partial override of the shared words and applies it. A patch holds one nullable
 * field for each CommonStrings field, isEmpty checks that none is set, and merge copies a
 * CommonStrings, putting each set patch value in place of the current one. Null means keep the
 * current value, so a patch cannot clear a field; an empty string does replace the current text. A
 * field added to CommonStrings needs a matching field here, a check in isEmpty and a line in
 * merge, or no patch can change it.
 */
package com.lanrano.i18n

/**
 * Shared words patch: null fields keep the current value.
 */
data class CommonStringsPatch(
    val confirm: String? = null,
    val ok: String? = null,
    val cancel: String? = null,
    val retry: String? = null,
    val search: String? = null,
    val loading: String? = null,
    val loadFailed: String? = null,
    val noData: String? = null,
    val noSearchResult: String? = null,
    val networkError: String? = null,
    val backToTop: String? = null,
    val back: String? = null,
    val close: String? = null,
    val remove: String? = null,
    val add: String? = null,
    val selected: String? = null,
    val unselected: String? = null,
    val pullToRefresh: String? = null,
    val releaseToRefresh: String? = null,
    val refreshing: String? = null,
    val on: String? = null,
    val off: String? = null,
    val partiallySelected: String? = null,
    val loadMoreFailedTap: String? = null,
    val noMore: String? = null,
)

/** True when no field is set. */
fun CommonStringsPatch.isEmpty(): Boolean =
    confirm == null &&
    ok == null &&
    cancel == null &&
    retry == null &&
    search == null &&
    loading == null &&
    loadFailed == null &&
    noData == null &&
    noSearchResult == null &&
    networkError == null &&
    backToTop == null &&
    back == null &&
    close == null &&
    remove == null &&
    add == null &&
    selected == null &&
    unselected == null &&
    pullToRefresh == null &&
    releaseToRefresh == null &&
    refreshing == null &&
    on == null &&
    off == null &&
    partiallySelected == null &&
    loadMoreFailedTap == null &&
    noMore == null

/** Returns this unchanged for a null or empty [patch], else a copy with the set fields. */
fun CommonStrings.merge(patch: CommonStringsPatch?): CommonStrings {
    // The early return hands back this same instance. isEmpty must test every patch field, because
    // a patch that sets only a field isEmpty skips would return here without being applied.
    if (patch == null || patch.isEmpty()) return this
    // For example, a patch with only cancel = "Dismiss" gives a copy whose cancel is "Dismiss"
    // while the other 24 fields keep their values, defaults included.
    return copy(
        confirm = patch.confirm ?: confirm,
        ok = patch.ok ?: ok,
        cancel = patch.cancel ?: cancel,
        retry = patch.retry ?: retry,
        search = patch.search ?: search,
        loading = patch.loading ?: loading,
        loadFailed = patch.loadFailed ?: loadFailed,
        noData = patch.noData ?: noData,
        noSearchResult = patch.noSearchResult ?: noSearchResult,
        networkError = patch.networkError ?: networkError,
        backToTop = patch.backToTop ?: backToTop,
        back = patch.back ?: back,
        close = patch.close ?: close,
        remove = patch.remove ?: remove,
        add = patch.add ?: add,
        selected = patch.selected ?: selected,
        unselected = patch.unselected ?: unselected,
        pullToRefresh = patch.pullToRefresh ?: pullToRefresh,
        releaseToRefresh = patch.releaseToRefresh ?: releaseToRefresh,
        refreshing = patch.refreshing ?: refreshing,
        on = patch.on ?: on,
        off = patch.off ?: off,
        partiallySelected = patch.partiallySelected ?: partiallySelected,
        loadMoreFailedTap = patch.loadMoreFailedTap ?: loadMoreFailedTap,
        noMore = patch.noMore ?: noMore,
    )
}
