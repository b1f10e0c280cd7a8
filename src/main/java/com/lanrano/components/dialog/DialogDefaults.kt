/*
 * Holds shared sizes and text styles for dialogs, tied to the global control and typography
 * scales.
 */
package com.lanrano.components.dialog

import androidx.compose.runtime.Composable
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.typography.TextStyle
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.ui.text.font.FontWeight

/**
 * Centralized constants for the Dialog family.
 */
internal object DialogDefaults {
  val actionHeight = ControlGeometry.controlMedium

  val titleStyle: TextStyle
    /**
     * Composable getter, so each read copies the current theme's titleLarge and changes only its
     * weight.
     */
    @Composable
    get() = Theme.typography.titleLarge.copy(fontWeight = FontWeight.Medium)
}
