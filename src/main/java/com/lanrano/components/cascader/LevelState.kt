/*
 * Tracks the fetch of one option's children as it is held in the loaded map.
 */
package com.lanrano.components.cascader

sealed interface LevelState {
    data object Loading : LevelState
    data object Failed : LevelState
    data class Loaded(val children: List<CascaderOption>) : LevelState
}
