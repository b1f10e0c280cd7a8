package com.lanrano.navigation

import androidx.compose.runtime.Stable

/**
 * Imperative navigation handle.
 */
@Stable
public interface NavigatorController<R : NavRoute> {
    public val current: NavEntry<R>
    public val previous: NavEntry<R>?
    public val canPop: Boolean
    public val isTransitioning: Boolean
    /**
     * Non-null while a pop waits for confirmPendingPop or cancelPendingPop.
     */
    public val pendingPop: NavEntry<R>?

    public fun push(route: R)

    /** Standard back: routes through [NavOptions.onPopRequest]; may be intercepted / become Pending. */
    public fun pop(): Boolean

    /** Bypass intercept. */
    public fun forcePop(): Boolean

    /** Confirm a Pending pop into a real back (only valid once pendingPop != null). */
    public fun confirmPendingPop(): Boolean

    /**
     * Drops the pending pop so the current entry stays active.
     */
    public fun cancelPendingPop()

    /**
     * Unwind until the first entry matching [predicate] becomes the active route.
     * Returns true if the route was found.
     */
    public fun popTo(predicate: (R) -> Boolean): Boolean

    public fun popTo(route: R): Boolean

    public fun replace(route: R)

    public fun resetTo(route: R)
}
