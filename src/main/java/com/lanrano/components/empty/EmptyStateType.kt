/*
 * Lists the five preset kinds of empty-state screen.
 */
package com.lanrano.components.empty

/** 预置空状态类型。 */
enum class EmptyStateType {
    NO_DATA,
    NO_SEARCH_RESULT,
    NO_NETWORK,
    ERROR,
    NO_PERMISSION,
}
