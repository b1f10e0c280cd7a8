/*
 * Bundles two safe-area values and the keyboard inset into one immutable value, each
 * default-constructed.
 */
package com.lanrano.runtime

import androidx.compose.runtime.Immutable

@Immutable
public data class RuntimeEnvironment(
    public val safeArea: SafeArea = SafeArea(),
    public val rawSafeArea: SafeArea = SafeArea(),
    public val keyboard: KeyboardInset = KeyboardInset(),
)
