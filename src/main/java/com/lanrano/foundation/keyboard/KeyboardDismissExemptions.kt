/*
 * Holds one flag: beginGesture clears it, claim sets it, isClaimed reports it.
 */
package com.lanrano.foundation.keyboard

internal class KeyboardDismissExemptions {
    private var claimed = false

    internal fun beginGesture() {
        claimed = false
    }

    internal fun claim() {
        claimed = true
    }

    internal fun isClaimed(): Boolean = claimed
}
