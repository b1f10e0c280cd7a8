// Stand-in for Kuikly's com.tencent.kuikly.compose.ui.platform, handing on to Compose Desktop
// (androidx.compose.ui.platform). Only the symbols the library calls.
package com.tencent.kuikly.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

typealias SoftwareKeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

val LocalDensity get() = androidx.compose.ui.platform.LocalDensity
val LocalFocusManager get() = androidx.compose.ui.platform.LocalFocusManager
val LocalInputModeManager get() = androidx.compose.ui.platform.LocalInputModeManager
val LocalSoftwareKeyboardController get() = androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * The platform the host runs on. Kuikly reports Android or iOS here; the desktop is neither, so both flags
 * are false unless a test provides another configuration.
 */
class PlatformConfiguration(private val ios: Boolean = false, private val android: Boolean = false) {
    @get:JvmName("isIOSProperty")
    val isIOS: Boolean get() = ios

    fun isIOS(): Boolean = ios

    fun isAndroid(): Boolean = android
}

val LocalConfiguration = staticCompositionLocalOf { PlatformConfiguration() }
