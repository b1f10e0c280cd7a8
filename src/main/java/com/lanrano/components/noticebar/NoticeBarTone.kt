/*
 * The tones a notice bar can take, from neutral to danger.
 */
package com.lanrano.components.noticebar

enum class NoticeBarTone { NEUTRAL, INFO, SUCCESS, WARNING, DANGER }
