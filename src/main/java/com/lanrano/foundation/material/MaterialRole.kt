/*
 * Names two material roles, Chrome and Overlay, as an immutable enum.
 */
package com.lanrano.foundation.material

import androidx.compose.runtime.Immutable

@Immutable
public enum class MaterialRole {
    Chrome,
    Overlay,
}
