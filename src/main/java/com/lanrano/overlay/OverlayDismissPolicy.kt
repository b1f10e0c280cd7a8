/*
 * Which events dismiss an overlay item: a back press, a tap outside it, a scroll of a list below
 * it, or a timeout. The presets cover dropdowns, modals, manual items and toasts.
 */
package com.lanrano.overlay

data class OverlayDismissPolicy(
    val backPress: Boolean = true,
    val outsideClick: Boolean = true,
    val scroll: Boolean = false,
    /** Milliseconds after showing at which the item dismisses itself; null never. */
    val timeoutMillis: Long? = null,
) {
    companion object {
        /** Back press and outside tap dismiss; scrolling does not. */
        val Modal = OverlayDismissPolicy()

        /** Back press, outside tap and scrolling all dismiss. */
        val dropdown = OverlayDismissPolicy(scroll = true)

        /** Nothing dismisses the item except its owner. */
        val Manual = OverlayDismissPolicy(backPress = false, outsideClick = false)

        /** Only the timeout dismisses the item. */
        fun toast(durationMillis: Long) =
            OverlayDismissPolicy(backPress = false, outsideClick = false, timeoutMillis = durationMillis)
    }
}
