/*
 * Keeps one RetainedEntry per key, created on first lookup; dispose removes it, so later lookups
 * start fresh.
 */
package com.lanrano.navigation

internal class RetainedEntryStore {
    private val entries = mutableMapOf<String, RetainedEntry>()

    fun of(key: String): RetainedEntry = entries.getOrPut(key) { RetainedEntry() }

    fun dispose(key: String) {
        entries.remove(key)?.dispose()
    }

    fun disposeAll() {
        entries.values.forEach { it.dispose() }
        entries.clear()
    }
}
