package com.lanrano.components.colorpicker

import com.tencent.kuikly.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A color as hue (0 to 360 degrees), saturation, brightness and alpha (each 0 to 1). Every picker
 * part reads and emits this value.
 */
data class ColorValue(
    val hue: Float,
    val saturation: Float,
    val brightness: Float,
    val alpha: Float = 1f,
) {
    fun toColor(): Color {
        val (r, g, b) = rgb()
        return Color(r, g, b, alpha)
    }

    /** "#RRGGBB" in upper case, or "#RRGGBBAA" when [withAlpha] is true. */
    fun toHex(withAlpha: Boolean = false): String {
        val channels = rgb() + if (withAlpha) listOf(alpha) else emptyList()
        return channels.joinToString("", prefix = "#") { "%02X".format((it.coerceIn(0f, 1f) * 255f).roundToInt()) }
    }

    // HSB to RGB: hue picks the sector of the color wheel, saturation and brightness scale it.
    private fun rgb(): List<Float> {
        val h = ((hue % 360f) + 360f) % 360f / 60f
        val chroma = brightness * saturation
        val x = chroma * (1f - abs(h % 2f - 1f))
        val m = brightness - chroma
        val (r, g, b) = when (h.toInt()) {
            0 -> Triple(chroma, x, 0f)
            1 -> Triple(x, chroma, 0f)
            2 -> Triple(0f, chroma, x)
            3 -> Triple(0f, x, chroma)
            4 -> Triple(x, 0f, chroma)
            else -> Triple(chroma, 0f, x)
        }
        return listOf(r + m, g + m, b + m)
    }

    companion object {
        /**
         * Reads "#RGB", "#RRGGBB" or "#RRGGBBAA" (the "#" may be left out); anything else gives
         * null.
         */
        fun parseHex(text: String): ColorValue? {
            val raw = text.trim().removePrefix("#")
            if (!raw.all { it in "0123456789abcdefABCDEF" }) return null
            val hex = when (raw.length) {
                3 -> raw.map { "$it$it" }.joinToString("")
                6, 8 -> raw
                else -> return null
            }
            val bytes = hex.chunked(2).map { it.toInt(16) }
            val (r, g, b) = bytes.map { it / 255f }
            val max = maxOf(r, g, b)
            val delta = max - minOf(r, g, b)
            val hue = when {
                delta == 0f -> 0f
                max == r -> 60f * (((g - b) / delta + 6f) % 6f)
                max == g -> 60f * ((b - r) / delta + 2f)
                else -> 60f * ((r - g) / delta + 4f)
            }
            val saturation = if (max == 0f) 0f else delta / max
            return ColorValue(hue, saturation, max, bytes.getOrNull(3)?.div(255f) ?: 1f)
        }
    }
}

/** The channels a ColorSlider can edit, in the order ColorPicker shows them. */
enum class ColorChannel { HUE, SATURATION, BRIGHTNESS, ALPHA }

/**
 * The color at fractions ([x], [y]) of the area: x is saturation, y falling brightness, each kept
 * within 0 to 1. Hue and alpha stay as in [value].
 */
internal fun areaColor(value: ColorValue, x: Float, y: Float): ColorValue =
    value.copy(saturation = x.coerceIn(0f, 1f), brightness = (1f - y).coerceIn(0f, 1f))
