package com.lanrano.components.swiper

/**
 * Where a Swiper draws its page indicator: above the slides, over their bottom edge, or below them.
 */
enum class SwiperIndicatorPosition {
    TOP,
    BOTTOM,
    OUTSIDE_BOTTOM,
}
