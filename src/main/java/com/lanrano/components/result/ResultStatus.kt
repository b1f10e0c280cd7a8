/*
 * Declares seven result statuses; ordinal and values() follow this declared order.
 */
package com.lanrano.components.result

public enum class ResultStatus { SUCCESS, ERROR, WARNING, INFO, QUESTION, FORBIDDEN, NOT_FOUND }
