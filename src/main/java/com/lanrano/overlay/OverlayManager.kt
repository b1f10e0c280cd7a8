/*
 * Routes app-wide events to the controller of the current OverlayHost: a back press dismisses the
 * topmost item that accepts it, and a list scroll dismisses every item whose policy asks for it.
 */
package com.lanrano.overlay

object OverlayManager {
    private var controller: OverlayController? = null

    /** Called by OverlayHost; the last host to bind receives the events. */
    fun bind(controller: OverlayController) {
        this.controller = controller
    }

    fun notifyBackPress() {
        val items = controller?.items ?: return
        // sortedBy is stable, so among equal zIndex values the item shown last stays last.
        items
            .filter { !it.exiting.value && it.options.dismissPolicy.backPress }
            .sortedBy { it.options.zIndex }
            .lastOrNull()
            ?.let { controller?.dismiss(it.id) }
    }

    fun notifyScroll() {
        val current = controller ?: return
        current.items
            .filter { !it.exiting.value && it.options.dismissPolicy.scroll }
            .forEach { current.dismiss(it.id) }
    }
}
