/*
 * Each pagination entry is either a numbered Page or an Ellipsis.
 */
package com.lanrano.components.pagination

internal sealed class PaginationItem {
    data class Page(val value: Int) : PaginationItem()
    object Ellipsis : PaginationItem()
}
