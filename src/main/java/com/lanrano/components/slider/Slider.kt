/*
 * Draws a horizontal slider whose thumb position comes from the caller's value and whose taps and
 * drags are turned back into values through SliderMath. onSizeChanged measures the track width
 * into local state. emit turns a pointer x into a ratio and then into a value, and the thumb
 * offset comes from the normalized value. The slider keeps no value of its own, so the thumb moves
 * only when the caller passes the reported value back.
 */
package com.lanrano.components.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.gestures.ownsHorizontalDrag
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.gestures.detectDragGestures
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity

/**
 * Single-thumb slider over [valueRange]. A tap or a horizontal drag on the track moves the thumb
 * there and reports the value through [onValueChange]; the caller feeds it back as [value].
 */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    val colors = Theme.colors
    val density = LocalDensity.current
    // Zero until the first layout; pointer events are ignored until then.
    var trackWidth by remember { mutableStateOf(0) }
    // The pointer handlers restart only when enabled or valueRange change, so they call the latest
    // onValueChange through this holder rather than the one captured when they started.
    val currentChange = rememberUpdatedState(onValueChange)
    // The thumb width in pixels goes to SliderMath, so that both the pointer-to-value and the
    // value-to-offset conversions account for the thumb.
    val thumbWidth = with(density) { ControlGeometry.sliderThumbWidth.toPx() }
    val emit = { x: Float ->
        if (trackWidth > 0) {
            val ratio = SliderMath.positionRatio(x, trackWidth.toFloat(), thumbWidth)
            currentChange.value(SliderMath.valueAt(ratio, valueRange, 0))
        }
    }
    // The offset is computed in pixels and then converted to dp, because the fill width and the
    // thumb offset are both set in dp.
    val thumbOffset = with(density) {
        SliderMath.thumbOffset(SliderMath.normalize(value, valueRange), trackWidth.toFloat(), thumbWidth).toDp()
    }
    Box(
        modifier = modifier
            .disabledAppearance(!enabled)
            .ownsHorizontalDrag { enabled }
            .fillMaxWidth()
            .height(ControlGeometry.sliderTrackHeight)
            .onSizeChanged { trackWidth = it.width }
            .pointerInput(enabled, valueRange) {
                // Taps and drags use separate pointerInput blocks, so each detector runs in its
                // own gesture scope. When the slider is disabled, neither block installs a
                // detector.
                if (enabled) detectTapGestures { emit(it.x) }
            }
            .pointerInput(enabled, valueRange) {
                if (enabled) {
                    // Each drag change is consumed, so parents do not also act on the horizontal
                    // drag.
                    detectDragGestures { change, _ ->
                        change.consume()
                        emit(change.position.x)
                    }
                }
            }
            .clip(Theme.shapes.full)
            .background(colors.muted),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The filled part runs from the start to the thumb's far edge.
        Box(
            Modifier
                .width(thumbOffset + ControlGeometry.sliderThumbWidth)
                .height(ControlGeometry.sliderTrackHeight)
                .clip(Theme.shapes.full)
                .background(colors.primary),
        )
        // The thumb is drawn after the fill, so it sits on top. Its padding insets the
        // background-coloured knob inside its thumb-sized slot.
        Box(
            Modifier
                .offset(x = thumbOffset)
                .size(ControlGeometry.sliderThumbWidth, ControlGeometry.sliderThumbHeight)
                .padding(ControlGeometry.sliderThumbInset)
                .clip(Theme.shapes.full)
                .background(colors.background),
        )
    }
}
