package com.lanrano.components.link

/**
 * Size variants for a link.
 */
enum class LinkSize { SMALL, MEDIUM, LARGE }
