/*
 * Describes one tag in a group; by default it is enabled and has no icon.
 */
package com.lanrano.components.tag

import com.lanrano.components.icon.IconSource

data class TagGroupItem(
    val key: String,
    val label: String,
    val icon: IconSource? = null,
    val enabled: Boolean = true,
)
