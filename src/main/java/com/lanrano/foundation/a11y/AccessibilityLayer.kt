/*
 * The accessibility role of an overlay layer: none (exiting or not dismissible by back press), a
 * popup that leaves the content below reachable, or a modal dialog that stands for the screen.
 */
package com.lanrano.foundation.a11y

enum class AccessibilityLayer {
    None,
    Popup,
    Modal,
}
