/*
 * Enumerates the fixed-position choices for a table column: NONE, LEFT or RIGHT.
 */
package com.lanrano.components.table

enum class TableColFixed {
    NONE, LEFT, RIGHT
}
