package com.lanrano.components.timeline

/** The side a timeline row puts its content on. */
internal enum class TimelinePosition { LEFT, RIGHT }
