/*
 * Defines the three size choices a checkbox offers, as an enum.
 */
package com.lanrano.components.checkbox

enum class CheckboxSize { SMALL, MEDIUM, LARGE }
