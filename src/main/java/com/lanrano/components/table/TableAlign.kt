/*
 * Enumerates three horizontal alignment choices for table content.
 */
package com.lanrano.components.table

enum class TableAlign {
    LEFT, CENTER, RIGHT
}
