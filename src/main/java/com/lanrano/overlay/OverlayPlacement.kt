/*
 * Where an overlay item sits: centred or full screen without an anchor, or on one side of its
 * anchor with an alignment along that side. computeOffset turns it into a pixel offset.
 */
package com.lanrano.overlay

enum class OverlayPlacement {
    Center,
    Fullscreen,
    TopLeft,
    TopCenter,
    TopRight,
    BottomLeft,
    BottomCenter,
    BottomRight,
    LeftTop,
    LeftCenter,
    LeftBottom,
    RightTop,
    RightCenter,
    RightBottom,
}
