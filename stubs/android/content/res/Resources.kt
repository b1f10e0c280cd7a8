// Stand-in for Android's android.content.res.Resources: the system resources' display metrics, read from the
// desktop display (density 1, font scale 1).
package android.content.res

import android.util.DisplayMetrics

class Resources private constructor() {
    val displayMetrics = DisplayMetrics()

    companion object {
        private val system = Resources()

        @JvmStatic
        fun getSystem(): Resources = system
    }
}
