/*
 * The colours a timeline item can use, including a default.
 */
package com.lanrano.components.timeline

enum class TimelineColor { PRIMARY, SUCCESS, WARNING, ERROR, DEFAULT }
