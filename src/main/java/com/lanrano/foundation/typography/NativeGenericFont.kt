package com.lanrano.foundation.typography

/**
 * No native generic font mapping on this platform; always returns null.
 */
internal fun nativeGenericFont(name: String): String? = null
