package com.lanrano.components.swiper

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of a Swiper over [itemCount] items: it starts on [initialIndex], and [currentIndex] follows
 * the item the Swiper shows.
 */
@Stable
class SwiperState(val initialIndex: Int, val itemCount: Int) {
    var currentIndex by mutableStateOf(initialIndex)
        internal set
}
