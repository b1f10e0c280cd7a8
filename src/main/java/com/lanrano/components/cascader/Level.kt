/*
 * What one cascader column shows: a list of options, a loading or failed state, or nothing.
 */
package com.lanrano.components.cascader

sealed interface Level {
    data class Options(val options: List<CascaderOption>) : Level
    data object Loading : Level
    data object Failed : Level
    data object None : Level
}
