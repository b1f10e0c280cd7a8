// Stand-in for Android's android.util.TypedValue: the one conversion the library calls, from sp to px.
package android.util

object TypedValue {
    const val COMPLEX_UNIT_SP = 2

    @JvmStatic
    fun applyDimension(unit: Int, value: Float, metrics: DisplayMetrics): Float = when (unit) {
        COMPLEX_UNIT_SP -> value * metrics.scaledDensity
        else -> throw IllegalArgumentException("unsupported unit $unit")
    }
}
