/*
 * Declares three cancel settings, named Never, WhileEditing and Always as written.
 */
package com.lanrano.components.searchbar

public enum class SearchBarCancel { Never, WhileEditing, Always }
