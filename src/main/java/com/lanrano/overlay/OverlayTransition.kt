/*
 * How an overlay item enters and leaves: not at all (shown at once), by fading (with scale and
 * slide for centred and anchored items), or as a surface whose content stays opaque.
 */
package com.lanrano.overlay

enum class OverlayTransition {
    None,
    Fade,
    SurfaceSlide,
}
