package com.lanrano.components.timeline

import com.lanrano.components.icon.IconSource

/** Timeline node item. */
data class TimelineItem(
    val content: String,
    val timestamp: String? = null,
    val icon: IconSource? = null,
    val color: TimelineColor = TimelineColor.DEFAULT,
)
