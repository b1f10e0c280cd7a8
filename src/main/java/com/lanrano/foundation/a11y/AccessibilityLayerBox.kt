/*
 * A box that marks its subtree for assistive technology as the given layer: a popup, a modal
 * dialog, or nothing for a plain box.
 */
package com.lanrano.foundation.a11y

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.semantics.dialog
import com.tencent.kuikly.compose.ui.semantics.popup
import com.tencent.kuikly.compose.ui.semantics.semantics

@Composable
fun AccessibilityLayerBox(
    layer: AccessibilityLayer,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val layerModifier =
        when (layer) {
            AccessibilityLayer.None -> Modifier
            AccessibilityLayer.Popup -> Modifier.semantics { popup() }
            AccessibilityLayer.Modal -> Modifier.semantics { dialog() }
        }
    Box(modifier = modifier.then(layerModifier)) {
        content()
    }
}
