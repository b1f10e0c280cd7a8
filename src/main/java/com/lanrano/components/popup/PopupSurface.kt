/*
 * Wraps popup content in a panel drawn with the popover material and the shared overlay panel
 * shape, and pads the content by the popover's inline and block padding.
 */
package com.lanrano.components.popup

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.material.Materials
import com.lanrano.overlay.OverlayDefaults
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Modifier

/** The popover-material panel that [Popup.Host] wraps its content in. */
@Composable
internal fun PopupSurface(content: @Composable () -> Unit) {
    MaterialSurface(material = Materials.Popover, shape = OverlayDefaults.panelShape) {
        // The padding sits inside the material surface, so the panel's background and shape reach
        // around the padded content rather than being inset with it.
        Box(
            Modifier.padding(
                horizontal = ControlGeometry.popoverPaddingInline,
                vertical = ControlGeometry.popoverPaddingBlock,
            ),
        ) { content() }
    }
}
