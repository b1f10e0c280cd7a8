package com.lanrano.foundation.material

import com.tencent.kuikly.compose.ui.geometry.Offset

/**
 * One visible piece of a dashed path, from [start] to [end]. [startsDash]/[endsDash] record
 * whether the corresponding end is the boundary of a dash.
 */
data class DashSegment(val start: Offset, val end: Offset, val startsDash: Boolean, val endsDash: Boolean)
