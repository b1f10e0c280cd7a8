/*
 * Builds a hue, saturation and brightness color picker from small parts that all take the same
 * ColorValue and report edits through the same onValueChange callback, so the caller owns the
 * state and feeds each emitted value back in. A two-dimensional area sets saturation and
 * brightness from pointer position, and one slider per channel sets a single field through copy. A
 * hex text field parses typed input and emits only valid colors. Swatches show a color, and the
 * swatch picker chooses from a fixed list.
 */
package com.lanrano.components.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.lanrano.components.input.Input
import com.lanrano.components.slider.Slider
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.foundation.interaction.hitTarget
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.Text
import com.lanrano.gestures.ownsHorizontalDrag
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.Canvas
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.gestures.detectDragGestures
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.FlowRow
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.graphics.Brush
import com.tencent.kuikly.compose.ui.graphics.drawscope.Stroke
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.unit.IntSize

/** Non-interactive swatch showing a single color. */
@Composable
fun ColorSwatch(
    value: ColorValue,
    modifier: Modifier = Modifier,
    label: String = value.toHex(),
) {
    // The same small shape is used for the clip and the border, so the fill never shows past the
    // rounded outline.
    Box(
        modifier = modifier
            .size(ControlGeometry.colorSwatchSize)
            .clip(Theme.shapes.sm)
            .background(value.toColor())
            .border(BorderWidth.thin, Theme.colors.border, Theme.shapes.sm)
            .semantics { contentDescription = label },
    )
}

@Composable
fun ColorSwatchPicker(
    values: List<ColorValue>,
    value: ColorValue?,
    onValueChange: (ColorValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    FlowRow(
        modifier = modifier.disabledAppearance(!enabled),
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Spacing.sm),
    ) {
        for (item in values) {
            // Matching is done on the hex strings produced with the flag rather than on the
            // objects, so two values that format to the same string both count as selected. A null
            // value selects nothing.
            val selected = item.toHex(true) == value?.toHex(true)
            // Each swatch gets its own interaction source, so the pressed feedback on the inner
            // box follows that swatch's own clickable.
            val interaction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .hitTarget()
                    .choiceSemantics(
                        item.toHex(),
                        selected,
                        Role.Button,
                        onClick = { onValueChange(item) }.takeIf { enabled },
                    )
                    .clickable(
                        interactionSource = interaction,
                        indication = null,
                        enabled = enabled,
                    ) { onValueChange(item) },
                contentAlignment = Alignment.Center,
            ) {
                // The selected swatch gets a thicker border in the primary color; all others keep
                // the thin neutral border.
                Box(
                    modifier = Modifier
                        .rowPressFeedback(interaction, Theme.shapes.sm, enabled)
                        .border(
                            if (selected) BorderWidth.thick else BorderWidth.thin,
                            if (selected) Theme.colors.primary else Theme.colors.border,
                            Theme.shapes.sm,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ColorSwatch(item)
                }
            }
        }
    }
}

@Composable
fun ColorSlider(
    value: ColorValue,
    channel: ColorChannel,
    label: String,
    onValueChange: (ColorValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Hue is read on a 0 to 360 scale, while the other channels use 0 to 1, matching the slider
    // range chosen below.
    val channelValue = when (channel) {
        ColorChannel.HUE -> value.hue
        ColorChannel.SATURATION -> value.saturation
        ColorChannel.BRIGHTNESS -> value.brightness
        ColorChannel.ALPHA -> value.alpha
    }
    Column(modifier = modifier.semantics { contentDescription = label }) {
        Text(label, style = Theme.typography.bodySmall, color = Theme.colors.foreground)
        Slider(
            value = channelValue,
            onValueChange = {
                onValueChange(
                    when (channel) {
                        // Only the dragged channel changes. For example, moving the saturation
                        // slider to 0.4 emits a copy with saturation 0.4 and leaves hue,
                        // brightness and alpha as they were.
                        ColorChannel.HUE -> value.copy(hue = it)
                        ColorChannel.SATURATION -> value.copy(saturation = it)
                        ColorChannel.BRIGHTNESS -> value.copy(brightness = it)
                        ColorChannel.ALPHA -> value.copy(alpha = it)
                    },
                )
            },
            enabled = enabled,
            valueRange = if (channel == ColorChannel.HUE) 0f..360f else 0f..1f,
        )
    }
}

@Composable
fun ColorArea(
    value: ColorValue,
    onValueChange: (ColorValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Starts at zero until the first layout, and the gesture handlers skip any event while either
    // side is still zero, which avoids dividing by zero.
    var measured by remember { mutableStateOf(IntSize.Zero) }
    // The pointer blocks are keyed only on enabled, so they are not restarted on each new value.
    // These holders let the running handlers read the latest value and callback anyway.
    val currentValue = rememberUpdatedState(value)
    val currentChange = rememberUpdatedState(onValueChange)
    val thumbBorder = Theme.colors.foreground
    Canvas(
        modifier = modifier
            .disabledAppearance(!enabled)
            .ownsHorizontalDrag { enabled }
            .fillMaxWidth()
            .height(ControlGeometry.colorAreaHeight)
            .clip(Theme.shapes.md)
            .onSizeChanged { measured = it }
            .pointerInput(enabled) {
                if (enabled) {
                    // The tap position is turned into fractions of the area's size. A tap at (150,
                    // 60) in a 300 by 120 area passes 0.5 and 0.5 to areaColor along with the
                    // current value.
                    detectTapGestures { offset ->
                        if (measured.width > 0 && measured.height > 0) {
                            currentChange.value(
                                areaColor(currentValue.value, offset.x / measured.width, offset.y / measured.height),
                            )
                        }
                    }
                }
            }.pointerInput(enabled) {
                if (enabled) {
                    // Each drag change is consumed, so parent gestures do not also react to it,
                    // then mapped to a color the same way a tap is.
                    detectDragGestures { change, _ ->
                        change.consume()
                        if (measured.width > 0 && measured.height > 0) {
                            currentChange.value(
                                areaColor(currentValue.value, change.position.x / measured.width, change.position.y / measured.height),
                            )
                        }
                    }
                }
            },
    ) {
        // The horizontal gradient is drawn first and the vertical darkening layer over it. Left to
        // right follows saturation and top to bottom follows falling brightness, which matches the
        // thumb placement below.
        drawRect(
            brush = Brush.horizontalGradient(
                listOf(
                    ColorValue(0f, 0f, 1f).toColor(),
                    ColorValue(value.hue, 1f, 1f).toColor(),
                ),
            ),
        )
        drawRect(
            brush = Brush.verticalGradient(
                listOf(
                    ColorValue(0f, 0f, 0f).toColor().copy(alpha = 0f),
                    ColorValue(0f, 0f, 0f).toColor(),
                ),
            ),
        )
        // Keep the thumb ring fully inside the area.
        val thumbRadius = ControlGeometry.colorThumbSize.toPx() / 2
        // The inset adds half the stroke width to the radius, because the stroke is centered on
        // the circle's edge and would otherwise stick out by that amount.
        val insetRadius = thumbRadius + BorderWidth.thick.toPx() / 2
        // Saturation 0 gives x = 0, which is pushed in to insetRadius. The maxOf keeps the upper
        // bound at least as large as the lower one, so coerceIn still gets a valid range when the
        // area is narrower than twice the inset.
        val thumbX = (value.saturation * size.width).coerceIn(insetRadius, maxOf(insetRadius, size.width - insetRadius))
        // Brightness is inverted, so full brightness places the thumb at the top edge, again kept
        // inside by the inset.
        val thumbY = ((1f - value.brightness) * size.height).coerceIn(insetRadius, maxOf(insetRadius, size.height - insetRadius))
        drawCircle(
            color = thumbBorder,
            radius = thumbRadius,
            center = Offset(
                thumbX,
                thumbY,
            ),
            style = Stroke(width = BorderWidth.thick.toPx()),
        )
    }
}

@Composable
fun ColorField(
    value: ColorValue,
    onValueChange: (ColorValue) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variant: FieldVariant? = FieldVariant.PRIMARY,
) {
    // The text is held apart from value so that partial or invalid input can stay on screen while
    // the user types.
    var text by remember { mutableStateOf(value.toHex()) }
    var lastEmitted by remember { mutableStateOf(value) }
    // Only resync the text when the value changed from outside this field.
    LaunchedEffect(value) {
        // When the parent echoes back the value this field just emitted, the text is left as
        // typed. Without this check, typing a short hex form would be replaced by the reformatted
        // string at once.
        if (value != lastEmitted) text = value.toHex()
        // An outside value becomes the one to compare against, so returning later to a color
        // typed earlier still resyncs the text.
        lastEmitted = value
    }
    Input(
        value = text,
        onValueChange = {
            text = it
            val parsed = ColorValue.parseHex(it)
            if (parsed != null) {
                // Text that fails to parse updates only the displayed text and emits nothing, so
                // the parent never receives an invalid color.
                lastEmitted = parsed
                // Leaving the field discards any unparsed text by resetting it to the current
                // value's hex form.
                onValueChange(parsed)
            }
        },
        label = label,
        enabled = enabled,
        variant = variant,
        onFocusChange = { focused -> if (!focused) text = value.toHex() },
        modifier = modifier,
    )
}

@Composable
fun ColorPicker(
    value: ColorValue,
    onValueChange: (ColorValue) -> Unit,
    labels: Map<ColorChannel, String>,
    fieldLabel: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showAlpha: Boolean = true,
    variant: FieldVariant? = FieldVariant.PRIMARY,
) {
    // The alpha slider is dropped when showAlpha is false. The other channels keep their declared
    // order.
    val channels = ColorChannel.entries.filter { showAlpha || it != ColorChannel.ALPHA }
    // Throws IllegalArgumentException if a shown channel lacks a non-blank label. This also
    // ensures that getValue below never fails for a missing key.
    require(channels.all { !labels[it].isNullOrBlank() })
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.md)) {
        // Every child gets the same value and callback, so an edit in one part shows up in the
        // others only after the caller passes the new value back in.
        ColorArea(value, onValueChange, enabled = enabled)
        channels.forEach { channel ->
            ColorSlider(value, channel, labels.getValue(channel), onValueChange, enabled = enabled)
        }
        // The field takes the remaining width by weight, and the swatch keeps its fixed size
        // beside it.
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm), verticalAlignment = Alignment.Top) {
            ColorSwatch(value)
            ColorField(
                value,
                onValueChange,
                fieldLabel,
                Modifier.weight(1f),
                enabled,
                variant,
            )
        }
    }
}
