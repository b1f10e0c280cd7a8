/*
 * Enumerates the four switch variants a caller can choose between.
 */
package com.lanrano.components.switch_

enum class SwitchType {
    FILL, TEXT, LOADING, ICON
}
