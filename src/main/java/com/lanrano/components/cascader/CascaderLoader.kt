/*
 * Runs the given loader for one node and returns the list it produces as is.
 */
package com.lanrano.components.cascader

internal suspend fun loadChildren(
    loader: suspend (CascaderOption) -> List<CascaderOption>,
    node: CascaderOption,
): List<CascaderOption> = loader(node)
