package com.lanrano.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Values and a coroutine scope kept for one navigation entry, owned by
 * RetainedEntryStore rather than by the composable; everything is released in [dispose].
 */
internal class RetainedEntry {
    /**
     * Cancelled only in [dispose].
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    private val retained = mutableMapOf<String, Any?>()

    /**
     * Keyed by string only: reusing a key with another type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> retain(key: String, factory: () -> T): T =
        retained.getOrPut(key, factory) as T

    fun dispose() {
        // Cancel first so no coroutine keeps using values about to close.
        coroutineScope.cancel()
        // Newest first; a failing close is swallowed so the others still run.
        retained.values.reversed().forEach { (it as? AutoCloseable)?.runCatching { close() } }
        retained.clear()
    }
}
