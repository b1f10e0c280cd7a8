// Stand-in for Android's android.content.res.Resources: the system resources' display metrics, read from the
// desktop's default screen. The density is its transform's scale (1 when there is no display); the desktop has
// no font scale of its own, so the scaled density equals the density.
package android.content.res

import android.util.DisplayMetrics
import java.awt.GraphicsEnvironment

class Resources private constructor() {
    val displayMetrics = DisplayMetrics().apply {
        density = runCatching {
            GraphicsEnvironment.getLocalGraphicsEnvironment().defaultScreenDevice.defaultConfiguration.defaultTransform
                .scaleX.toFloat()
        }.getOrDefault(1f)
        scaledDensity = density
    }

    companion object {
        private val system = Resources()

        @JvmStatic
        fun getSystem(): Resources = system
    }
}
