/*
 * Enumerates three switch sizes, declared from LARGE down to SMALL.
 */
package com.lanrano.components.switch_

enum class SwitchSize {
    LARGE, MEDIUM, SMALL
}
