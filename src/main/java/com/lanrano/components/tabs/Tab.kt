/*
 * Holds one tab's data; icon and badge default to null, while dot and disabled default to false.
 */
package com.lanrano.components.tabs

import com.lanrano.components.icon.IconSource

data class Tab(
    val id: String,
    val label: String,
    val icon: IconSource? = null,
    val disabled: Boolean = false,
    val badge: Int? = null,
    val dot: Boolean = false,
)
