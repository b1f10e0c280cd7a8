// Stand-in for Android's android.util.DisplayMetrics on the desktop: the two fields the library reads, which
// Resources fills from the desktop display.
package android.util

class DisplayMetrics {
    @JvmField var density: Float = 1f

    @JvmField var scaledDensity: Float = 1f
}
