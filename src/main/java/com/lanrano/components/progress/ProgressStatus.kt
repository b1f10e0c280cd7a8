/*
 * Declares four progress statuses; their ordinals follow the declared order, PRIMARY first.
 */
package com.lanrano.components.progress

public enum class ProgressStatus { PRIMARY, SUCCESS, WARNING, DANGER }
