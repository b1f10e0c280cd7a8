package com.lanrano.components.image

/**
 * The outline an image is clipped to.
 */
enum class ImageShape {
    /** A rectangle with corners rounded by the image's radius. */
    ROUNDED,
}
