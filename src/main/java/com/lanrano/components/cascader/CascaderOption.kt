/*
 * One cascader choice. isLeaf defaults to true when children is empty, and a click on a non-leaf
 * with no children loads them.
 */
package com.lanrano.components.cascader

data class CascaderOption(
    val value: String,
    val label: String,
    val children: List<CascaderOption> = emptyList(),
    val disabled: Boolean = false,
    val isLeaf: Boolean = children.isEmpty(),
)
