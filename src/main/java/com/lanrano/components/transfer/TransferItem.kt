/*
 * Immutable entry with a key, a display label and a disabled flag, which defaults to false.
 */
package com.lanrano.components.transfer

public data class TransferItem(
    val key: String,
    val label: String,
    val disabled: Boolean = false,
)
