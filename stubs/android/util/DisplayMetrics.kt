// Stand-in for Android's android.util.DisplayMetrics on the desktop: a desktop display at density 1 and
// font scale 1.
package android.util

class DisplayMetrics {
    @JvmField var density: Float = 1f

    @JvmField var scaledDensity: Float = 1f
}
