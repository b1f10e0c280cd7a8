/*
 * Decides per platform through LocalConfiguration whether to attach an empty touchDown event;
 * composed is needed because the configuration lookup and remember must run in composition.
 */
package com.lanrano.foundation.interaction

import androidx.compose.runtime.remember
import com.tencent.kuikly.compose.extension.setEvent
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.composed
import com.tencent.kuikly.compose.ui.platform.LocalConfiguration

/**
 * On Android and iOS, registers a no-op "touchDown" handler so the native view
 * takes the touch stream itself. Event payloads are ignored; on other platforms
 * the modifier is returned unchanged.
 */
fun Modifier.consumeNativeTouches(): Modifier = composed {
    val configuration = LocalConfiguration.current
    if (!configuration.isAndroid() && !configuration.isIOS()) return@composed this
    // remember keeps one lambda instance across recompositions, so setEvent is handed the same
    // handler each time.
    val consume = remember { { _: Any? -> } }
    setEvent("touchDown", consume)
}
