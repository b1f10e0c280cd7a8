/*
 * Loads an avatar image from a URL and draws it in a box clipped to the Medium token shape, with
 * optional fallback text in its place. The load state and the painter are both remembered per
 * avatarUrl, so a new URL starts with no image. A LaunchedEffect downloads and decodes the bytes
 * on the IO dispatcher, stores the painter, then reports success or failure to AvatarImageState.
 * The box draws the image only when that state's shown flag is set and a painter exists.
 */
package com.lanrano.components.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toComposeImageBitmap
import com.lanrano.components.image.GearImage
import com.lanrano.components.image.ImageFit
import com.lanrano.foundation.avatar.AvatarSizeTokens
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.shape.RoundedCornerShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.painter.BitmapPainter
import com.tencent.kuikly.compose.ui.graphics.painter.Painter
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * A round avatar: the image at [avatarUrl] once it has loaded, otherwise the [fallback] text
 * (while loading, after a failure or without a URL). [name] is its accessibility label.
 */
@Composable
fun Avatar(
    fallback: String?,
    avatarUrl: String?,
    name: String,
    modifier: Modifier = Modifier,
) {
    val tokens = AvatarSizeTokens.Medium
    // Keyed on avatarUrl, so a changed URL gets a fresh load state and drops the previous image.
    val state = remember(avatarUrl) { AvatarImageState() }
    var painter by remember(avatarUrl) { mutableStateOf<Painter?>(null) }
    if (avatarUrl != null) {
        // The effect is keyed on the URL, so a changed URL cancels the running load and starts a
        // new one. A null URL starts no load and leaves the fallback showing.
        LaunchedEffect(avatarUrl) {
            state.loading()
            // runCatching turns any failure into a null painter: a malformed URL, a network error
            // or bytes Skia cannot decode.
            painter = withContext(Dispatchers.IO) {
                runCatching {
                    val bytes = URL(avatarUrl).openStream().use { it.readBytes() }
                    BitmapPainter(org.jetbrains.skia.Image.makeFromEncoded(bytes).toComposeImageBitmap())
                }.getOrNull()
            }
            // This runs after the painter is assigned, so the state never reports success without
            // an image to draw.
            if (painter != null) state.success() else state.failure()
        }
    }
    Box(
        modifier = modifier
            .size(tokens.size)
            .clip(RoundedCornerShape(tokens.shape))
            .background(Theme.colors.muted)
            .semantics { contentDescription = name },
        contentAlignment = Alignment.Center,
    ) {
        // Copied into a local so the null check smart-casts; painter is a delegated state
        // property.
        val image = painter
        // Draws the image only with both a shown state and a painter; otherwise the fallback text
        // if given, else the muted box stays empty.
        if (state.shown && image != null) {
            GearImage(image, Modifier.fillMaxSize(), fit = ImageFit.COVER)
        } else if (fallback != null) {
            Text(
                fallback,
                style = Theme.typography.markMedium.copy(fontSize = tokens.fontSize.sp),
                color = Theme.colors.mutedForeground,
                maxLines = 1,
            )
        }
    }
}
