/*
 * Holds signed decimal numbers exactly as a sign, an unscaled digit string and a count of
 * fractional digits, with no floating point. Values are built only through parse or normalized, so
 * digits carry no leading or trailing fractional zeros and every zero is the shared unsigned zero.
 * Comparison and addition first pad both digit strings to the larger scale, then work on the
 * strings with magnitudeCompare, addMagnitude and subtractMagnitude.
 */
package com.lanrano.components.numberfield

import java.math.BigInteger

class DecimalValue private constructor(
    private val negative: Boolean,
    private val digits: String,
    private val scale: Int,
) : Comparable<DecimalValue> {

    override fun toString(): String {
        // Padding to scale + 1 leaves at least one integer digit, e.g. digits "5" with scale 2
        // becomes "005" and prints "0.05".
        val padded = digits.padStart(scale + 1, '0')
        val number = if (scale == 0) padded else "${padded.dropLast(scale)}.${padded.takeLast(scale)}"
        return if (negative) "-$number" else number
    }

    override fun equals(other: Any?): Boolean = other is DecimalValue && compareTo(other) == 0

    override fun hashCode(): Int = toString().hashCode()

    override fun compareTo(other: DecimalValue): Int {
        // Because zero is never stored as negative, differing signs alone decide the order.
        if (negative != other.negative) return if (negative) -1 else 1
        val targetScale = maxOf(scale, other.scale)
        // Aligning scales makes the strings comparable, e.g. 1.5 against 1.25 compares "150" with
        // "125".
        val left = digits + "0".repeat(targetScale - scale)
        val right = other.digits + "0".repeat(targetScale - other.scale)
        val magnitude = magnitudeCompare(left, right)
        return if (negative) -magnitude else magnitude
    }

    operator fun plus(other: DecimalValue): DecimalValue {
        val targetScale = maxOf(scale, other.scale)
        val left = digits + "0".repeat(targetScale - scale)
        val right = other.digits + "0".repeat(targetScale - other.scale)
        if (negative == other.negative) {
            return normalized(negative, addMagnitude(left, right), targetScale)
        }
        val compare = magnitudeCompare(left, right)
        return when {
            // With mixed signs, the larger magnitude keeps its sign, and equal magnitudes give
            // [zero] through normalized.
            compare >= 0 -> normalized(negative, subtractMagnitude(left, right), targetScale)
            else -> normalized(other.negative, subtractMagnitude(right, left), targetScale)
        }
    }

    // True when every fractional digit is zero.
    fun isWhole(): Boolean = digits.takeLast(scale).all { it == '0' }

    /**
     * Flipping the sign through normalized keeps a negated [zero] unsigned.
     */
    operator fun minus(other: DecimalValue): DecimalValue = plus(normalized(!other.negative, other.digits, other.scale))

    fun coerceIn(min: DecimalValue? = null, max: DecimalValue? = null): DecimalValue {
        // Throws IllegalArgumentException when min exceeds max, and min is tested first.
        require(min == null || max == null || min <= max)
        return when {
            min != null && this < min -> min
            max != null && this > max -> max
            else -> this
        }
    }

    companion object {
        val zero: DecimalValue = DecimalValue(false, "0", 0)
        val one: DecimalValue = DecimalValue(false, "1", 0)

        fun parse(text: String): DecimalValue? {
            val source = text.trim()
            // Accepts "7", "+1.25" and ".5", but rejects "5.", an empty string and exponents.
            if (!Regex("""[+-]?(?:[0-9]+(?:\.[0-9]+)?|\.[0-9]+)""").matches(source)) return null
            val negative = source.startsWith("-")
            val unsigned = source.removePrefix("-").removePrefix("+")
            val digits = unsigned.replace(".", "")
            // For ".5" the digits are "5" and the scale is 1.
            val scale = unsigned.substringAfter('.', "").length
            return normalized(negative, digits, scale)
        }

        // Strips leading zeros and trailing fractional zeros; any zero value becomes [zero].
        private fun normalized(negative: Boolean, rawDigits: String, rawScale: Int): DecimalValue {
            var digits = rawDigits.trimStart('0').ifEmpty { "0" }
            var scale = rawScale
            // For example, digits "12300" with scale 4 become "123" with scale 2.
            while (scale > 0 && digits.endsWith('0')) {
                digits = digits.dropLast(1)
                scale--
            }
            digits = digits.ifEmpty { "0" }
            if (digits == "0") return zero
            return DecimalValue(negative, digits, scale)
        }
    }
}

/** Compares two unsigned digit strings by value, e.g. "0150" against "125" gives a positive result. */
private fun magnitudeCompare(a: String, b: String): Int = BigInteger(a).compareTo(BigInteger(b))

/** Adds two unsigned digit strings. */
private fun addMagnitude(a: String, b: String): String = BigInteger(a).add(BigInteger(b)).toString()

/** Subtracts unsigned digit string [b] from [a]; [a] must not be smaller than [b]. */
private fun subtractMagnitude(a: String, b: String): String = BigInteger(a).subtract(BigInteger(b)).toString()
