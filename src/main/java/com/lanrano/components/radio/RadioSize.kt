/*
 * Declares three radio sizes, ordered from LARGE down to SMALL.
 */
package com.lanrano.components.radio

public enum class RadioSize { LARGE, MEDIUM, SMALL }
