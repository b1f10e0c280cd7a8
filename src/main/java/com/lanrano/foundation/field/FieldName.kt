/*
 * Gives a field a native name through a transparent placeholder, and for multi-line fields on iOS
 * also sets it as the accessibility prop; null or blank names leave the modifier unchanged.
 */
package com.lanrano.foundation.field

import androidx.compose.runtime.Composable
import com.tencent.kuikly.compose.extension.placeHolder
import com.tencent.kuikly.compose.extension.setProp
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.platform.LocalConfiguration

/** Label-equivalent native name, set as a transparent placeholder. */
fun Modifier.fieldName(name: String?): Modifier {
    return if (name.isNullOrBlank()) {
        this
    } else {
        // The transparent color keeps the placeholder from being visible while still attaching the
        // name.
        placeHolder(name, Color.Transparent)
    }
}

/** Like [fieldName]; on iOS the name is also set as the accessibility prop. */
@Composable
fun Modifier.multiLineFieldName(name: String?): Modifier {
    val base = fieldName(name)
    // A blank name such as "  " already came back unchanged from fieldName, and this check also
    // keeps the accessibility prop off.
    return if (name.isNullOrBlank() || !LocalConfiguration.current.isIOS) {
        base
    } else {
        base.setProp("accessibility", name)
    }
}
