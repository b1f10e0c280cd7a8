/*
 * Records which trigger view opened something, so focus can go back to it when that closes.
 */
package com.lanrano.foundation.interaction

import com.tencent.kuikly.core.base.DeclarativeBaseView

/** The view of one trigger, captured by `Modifier.activationTarget`. */
class ActivationTracker {
    var view: DeclarativeBaseView<*, *>? = null

    /** Records this trigger's view as the last one activated. */
    fun mark() {
        LastActivated.view = view
    }
}

/** The view of the trigger activated last, or null. */
object LastActivated {
    var view: DeclarativeBaseView<*, *>? = null
}
