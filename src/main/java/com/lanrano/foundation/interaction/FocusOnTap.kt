package com.lanrano.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput

/**
 * Calls [onFocus] when the element is tapped while [enabled]. The gesture handler stays in place
 * across recompositions and always calls the latest [onFocus].
 */
@Composable
fun Modifier.focusOnTap(enabled: Boolean, onFocus: () -> Unit): Modifier {
    val currentOnFocus by rememberUpdatedState(onFocus)
    if (!enabled) return this
    return pointerInput(Unit) {
        detectTapGestures(onTap = { currentOnFocus() })
    }
}
