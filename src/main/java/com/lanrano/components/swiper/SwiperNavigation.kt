package com.lanrano.components.swiper

/**
 * Page indicator style of a Swiper.
 */
enum class SwiperNavigation {
    DOTS,
    DOTS_BAR,
    FRACTION,
    NONE,
}
