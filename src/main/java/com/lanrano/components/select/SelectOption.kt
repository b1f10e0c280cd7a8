/*
 * One choice of a Select, MultiSelect or ComboBox. Options that share a group are listed under a
 * heading with that group's name.
 */
package com.lanrano.components.select

data class SelectOption<T>(
    val value: T,
    val label: String,
    val disabled: Boolean = false,
    val group: String? = null,
)
