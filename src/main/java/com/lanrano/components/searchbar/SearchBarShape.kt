/*
 * Declares two search bar shapes, ROUNDED and SQUARE, with no other members.
 */
package com.lanrano.components.searchbar

public enum class SearchBarShape { ROUNDED, SQUARE }
