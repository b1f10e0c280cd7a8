/*
 * The caret at the end of a select trigger; it turns half a turn on a spring while the panel is
 * open.
 */
package com.lanrano.components.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretDown
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.spring
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import kotlin.math.sqrt

@Composable
fun SelectIndicator(expanded: Boolean) {
    // Damping, stiffness and mass become a damping ratio and a stiffness per unit mass.
    val stiffness = FeedbackDefaults.selectIndicatorStiffness
    val mass = FeedbackDefaults.selectIndicatorMass
    val rotation by animateFloatAsState(
        targetValue = if (expanded) FeedbackDefaults.selectIndicatorRotation else 0f,
        animationSpec = spring(FeedbackDefaults.selectIndicatorDamping / (2f * sqrt(stiffness * mass)), stiffness / mass),
    )
    Icon(
        Icons.caretDown,
        size = FieldDefaults.trailingIconSize,
        tint = Theme.colors.mutedForeground,
        modifier = Modifier.graphicsLayer { rotationZ = rotation },
    )
}
