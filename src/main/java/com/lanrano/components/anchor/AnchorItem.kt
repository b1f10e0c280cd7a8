/*
 * One anchor entry: a key and a title, with an href that defaults to null.
 */
package com.lanrano.components.anchor

data class AnchorItem(
    val key: String,
    val title: String,
    val href: String? = null,
)
