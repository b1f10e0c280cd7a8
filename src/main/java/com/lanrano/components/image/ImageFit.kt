package com.lanrano.components.image

/**
 * How an image fills its box.
 */
enum class ImageFit {
    /** The whole image shows inside the box, keeping its aspect ratio. */
    CONTAIN,

    /** The image covers the whole box, keeping its aspect ratio; the overflow is cropped. */
    COVER,
}
