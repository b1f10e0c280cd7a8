/*
 * Implements EntryScope with fixed top and foreground flags, forwarding the coroutine scope and
 * retain calls to the given RetainedEntry.
 */
package com.lanrano.navigation

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope

@Stable
private class EntryScopeImpl<R : NavRoute>(
    entry: NavEntry<R>,
    override val controller: NavigatorController<R>,
    override val isTop: Boolean,
    override val isForeground: Boolean,
    private val retained: RetainedEntry,
) : EntryScope<R> {
    override val entry: NavEntry<R> = entry

    override val entryCoroutineScope: CoroutineScope
        get() = retained.coroutineScope

    /**
     * A repeated key returns the first stored value, so the factory runs once per key.
     */
    override fun <T : Any> retain(key: String, factory: () -> T): T = retained.retain(key, factory)
}
