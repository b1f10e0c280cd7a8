/*
 * Shows a full-screen, swipeable image viewer in an overlay, plus a thumbnail grid that opens it.
 * ImageViewer watches whether the state is visible and has images; when that turns true it opens a
 * fullscreen overlay whose content is the latest ImageViewerSurface, and when it turns false or
 * ImageViewer leaves composition, it closes that overlay by its stored id. ImageViewerSurface
 * drives a HorizontalPager and writes the settled page back into state.currentIndex, which the top
 * bar, the dots and every callback read. ImageViewerTrigger owns its own state, draws up to
 * maxDisplay thumbnails, calls state.show with the tapped index, and composes ImageViewer only
 * while the state is visible.
 */
package com.lanrano.components.imageviewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.lanrano.components.closebutton.CloseButton
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.image
import com.lanrano.components.icon.trash
import com.lanrano.components.image.GearImage
import com.lanrano.components.image.ImageFit
import com.lanrano.components.image.ImageShape
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.layout.Radius
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.i18n.I18n
import com.lanrano.i18n.formatArgs
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.aspectRatio
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.pager.HorizontalPager
import com.tencent.kuikly.compose.foundation.pager.rememberPagerState
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.painter.Painter
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/** 创建并记住一个 [ImageViewerState]。 */
@Composable
public fun rememberImageViewerState(initialIndex: Int = 0): ImageViewerState =
    remember { ImageViewerState(initialIndex) }

/** Overlay 全屏图片查看器，支持滑动翻页、单击与长按回调。 */
@Composable
public fun ImageViewer(
    images: List<Painter>,
    state: ImageViewerState,
    modifier: Modifier = Modifier,
    labels: List<String>? = null,
    width: Dp? = null,
    height: Dp? = null,
    showIndex: Boolean = true,
    showCloseBtn: Boolean = true,
    showDeleteBtn: Boolean = false,
    backgroundColor: Color = Color.Black,
    onDismiss: ((Int) -> Unit)? = null,
    onDelete: ((Int) -> Unit)? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    onLongPress: ((Int) -> Unit)? = null,
    onTap: ((Int) -> Unit)? = null,
) {
    val controller = LocalOverlayController.current
    // Holds the id returned by controller.show while an overlay is open, and null otherwise, so
    // that both effects below can close the same overlay.
    val overlayId = remember { mutableStateOf<Long?>(null) }
    // An empty image list counts as hidden, so the surface never builds a pager whose clamp range
    // would be 0..-1, which coerceIn rejects with an exception.
    val visible = state.isVisible && images.isNotEmpty()
    // The dismiss lambda lives as long as the overlay, so it reads onDismiss through this holder
    // to call the newest callback rather than the one captured at show time.
    val updatedDismiss = rememberUpdatedState(onDismiss)
    // The overlay renders the latest surface, even though it is shown only once per visibility change
    val surface = rememberUpdatedState<@Composable () -> Unit> {
        ImageViewerSurface(
            images = images,
            state = state,
            modifier = modifier,
            labels = labels,
            width = width,
            height = height,
            showIndex = showIndex,
            showCloseBtn = showCloseBtn,
            showDeleteBtn = showDeleteBtn,
            backgroundColor = backgroundColor,
            onDismiss = onDismiss,
            onDelete = onDelete,
            onIndexChange = onIndexChange,
            onLongPress = onLongPress,
            onTap = onTap,
        )
    }
    // Keyed on visible, so the overlay is opened or closed only when visibility flips;
    // recompositions with unchanged visibility reach the open overlay through surface.value
    // instead.
    LaunchedEffect(visible) {
        if (visible) {
            // The surface paints its own background, so the overlay backdrop is transparent; the
            // returned id is kept for closing later.
            overlayId.value = controller.show(
                null,
                options = OverlayOptions(
                    placement = OverlayPlacement.Fullscreen,
                    maskColor = Color.Transparent,
                    dismissPolicy = OverlayDismissPolicy.Modal.copy(outsideClick = false),
                ),
                onDismiss = {
                    if (state.isVisible) {
                        // The isVisible guard makes this a no-op once the state is already hidden,
                        // for example when the else branch closes the overlay after state.hide(),
                        // so onDismiss is not reported twice.
                        state.hide()
                        // Reports the page that was showing when the overlay closed.
                        updatedDismiss.value?.invoke(state.currentIndex)
                    }
                },
                content = { surface.value() },
            )
        } else {
            // Clearing the id after closing keeps the dispose handler from closing the same
            // overlay again.
            overlayId.value?.let { controller.dismiss(it) }
            overlayId.value = null
        }
    }
    // Cancelling the LaunchedEffect never runs its else branch, so without this handler an overlay
    // opened here would stay on screen after ImageViewer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            overlayId.value?.let { controller.dismiss(it) }
            overlayId.value = null
        }
    }
}

/**
 * Renders the page content inside the overlay. It reads the shared state for the index and writes
 * swipes back into it, and it reports taps, long presses, closes and deletes through the caller's
 * callbacks.
 */
@Composable
private fun ImageViewerSurface(
    images: List<Painter>,
    state: ImageViewerState,
    modifier: Modifier,
    labels: List<String>?,
    width: Dp?,
    height: Dp?,
    showIndex: Boolean,
    showCloseBtn: Boolean,
    showDeleteBtn: Boolean,
    backgroundColor: Color,
    onDismiss: ((Int) -> Unit)?,
    onDelete: ((Int) -> Unit)?,
    onIndexChange: ((Int) -> Unit)?,
    onLongPress: ((Int) -> Unit)?,
    onTap: ((Int) -> Unit)?,
) {
    if (labels != null) {
        // Labels are matched to images by position, so 3 images with 2 labels throws
        // IllegalArgumentException here.
        require(labels.size == images.size) { "labels.size must equal images.size" }
    }
    // The start page is clamped into range, so a stored index of 5 with 3 images opens on page 2.
    // Page count is read from images on each call.
    val pagerState = rememberPagerState(
        initialPage = state.currentIndex.coerceIn(0, images.size - 1),
        pageCount = { images.size },
    )
    // Runs on first composition and on every page change, so onIndexChange fires once for the
    // start page, and a clamped index such as 5 → 2 is written back into the state.
    LaunchedEffect(pagerState.currentPage) {
        state.currentIndex = pagerState.currentPage
        onIndexChange?.invoke(pagerState.currentPage)
    }
    val deleteInteraction = remember { MutableInteractionSource() }
    // Drives the press-scale effect on the delete button below.
    val deletePressed by deleteInteraction.collectIsPressedAsState()

    // The gesture detector below reads the callbacks through these holders, so it calls the
    // newest ones.
    val updatedOnTap = rememberUpdatedState(onTap)
    val updatedOnLongPress = rememberUpdatedState(onLongPress)

    Box(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // The gesture detector is keyed on Unit and is set up once. It reads state.currentIndex
        // and the callbacks when a gesture fires, so it always reports the page on screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Without an onTap callback, a tap hides the viewer. With one, the caller
                    // decides what happens, and the viewer stays open.
                    detectTapGestures(
                        onLongPress = { updatedOnLongPress.value?.invoke(state.currentIndex) },
                        onTap = {
                            updatedOnTap.value?.invoke(state.currentIndex) ?: state.hide()
                        },
                    )
                },
        ) { index ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // An index outside the list falls through to the placeholder tile instead of
                // throwing.
                val imagePainter = images.getOrNull(index)
                if (imagePainter != null) {
                    // Picks the image box: both sizes fix it exactly, width alone fixes width and
                    // fills the height, height alone fixes height and fills the width, and neither
                    // fills the page. CONTAIN keeps the whole image inside the box.
                    val imageModifier = when {
                        width != null && height != null -> Modifier.size(width, height)
                        width != null -> Modifier.width(width).fillMaxHeight()
                        height != null -> Modifier.fillMaxWidth().height(height)
                        else -> Modifier.fillMaxSize()
                    }
                    GearImage(
                        painter = imagePainter,
                        modifier = imageModifier,
                        fit = ImageFit.CONTAIN,
                    )
                } else {
                    // Square placeholder with an image icon and a 1-based label, so page 0 reads
                    // as image 1.
                    Box(
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f).padding(Spacing.huge),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                source = Icons.image,
                                size = IconSizes.Display.md,
                                tint = Color.White.copy(alpha = 0.5f),
                            )
                            Spacer(Modifier.height(Spacing.lg))
                            Text(
                                text = formatArgs(I18n.strings.media.imageIndexFormat, "index" to index + 1),
                                style = Theme.typography.titleMedium,
                                color = Color.White.copy(alpha = 0.7f),
                            )
                        }
                    }
                }
            }
        }

        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(Color.Black.copy(alpha = 0.3f))
                .padding(horizontal = Spacing.lg, vertical = Spacing.md),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onDismiss set, the close button only reports the index and leaves the state
            // visible, so the caller must hide it. Without onDismiss, the button hides the state
            // itself.
            if (showCloseBtn) {
                CloseButton(
                    onClick = {
                        if (onDismiss != null) {
                            onDismiss.invoke(state.currentIndex)
                        } else {
                            state.hide()
                        }
                    },
                    backgroundColor = Color.White.copy(alpha = 0.2f),
                    contentColor = Color.White,
                )
            } else {
                // Holds the left slot when there is no close button, so SpaceBetween still places
                // the label column between two side items.
                Spacer(Modifier.width(Spacing.xxl))
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label for the current page is shown only when one exists and is non-empty.
                labels?.getOrNull(state.currentIndex)?.let { label ->
                    if (label.isNotEmpty()) {
                        Text(
                            text = label,
                            style = Theme.typography.titleSmall,
                            color = Color.White,
                            maxLines = 1,
                        )
                    }
                }
                // The counter is 1-based and appears only with two or more images, e.g. "2 / 5" on
                // page index 1.
                if (showIndex && images.size > 1) {
                    Text(
                        text = "${state.currentIndex + 1} / ${images.size}",
                        style = Theme.typography.bodySmall,
                        color = Color.White.copy(alpha = 0.8f),
                    )
                }
            }

            // Delete only reports the current index; the image list belongs to the caller, who
            // must remove the entry and pass a new list.
            if (showDeleteBtn) {
                Box(
                    modifier = Modifier
                        .size(ControlGeometry.closeButtonSize)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.2f))
                        .pressScale(deletePressed)
                        .clickable(
                            interactionSource = deleteInteraction,
                            indication = null,
                            onClick = { onDelete?.invoke(state.currentIndex) },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        source = Icons.trash,
                        size = IconSizes.default.lg,
                        tint = Color.White,
                    )
                }
            } else {
                Spacer(Modifier.width(Spacing.xxl))
            }
        }

        // Dot indicators at bottom
        if (images.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Spacing.xxl),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // One dot per image. The current page's dot uses the active size and full white,
                // and the others are smaller and translucent.
                images.forEachIndexed { index, _ ->
                    val isCurrent = index == state.currentIndex
                    val dotSize = if (isCurrent) ControlGeometry.swiperDotActive else ControlGeometry.swiperDot
                    Box(
                        modifier = Modifier
                            .padding(horizontal = Spacing.xs)
                            .size(dotSize)
                            .clip(CircleShape)
                            .background(
                                if (isCurrent) Color.White
                                else Color.White.copy(alpha = 0.4f),
                            ),
                    )
                }
            }
        }
    }
}

/**
 * 内联图片触发器，多图宫格布局。自动管理 ImageViewerState。
 */
@Composable
public fun ImageViewerTrigger(
    images: List<Painter>,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    thumbnailSize: Int = 72,
    spacing: Int = 8,
    maxDisplay: Int = 9,
    labels: List<String>? = null,
    showIndex: Boolean = true,
    showDeleteBtn: Boolean = false,
    onDelete: ((Int) -> Unit)? = null,
) {
    val colors = Theme.colors
    val state = rememberImageViewerState(initialIndex = initialIndex)
    // Only the first maxDisplay images get thumbnails, but the viewer still receives the full
    // list.
    val displayImages = images.take(maxDisplay)
    // Column count follows the shown count: 1 image → 1 column, 2–4 → 2, 5 or more → 3. For
    // example, 5 images give rows of 3 and 2.
    val cols = if (displayImages.size <= 1) 1 else if (displayImages.size <= 4) 2 else 3

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        displayImages.chunked(cols).forEachIndexed { rowIndex, rowImages ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.Top,
            ) {
                rowImages.forEachIndexed { colIndex, img ->
                    val absoluteIndex = rowIndex * cols + colIndex
                    Box(
                        modifier = Modifier
                            .size(thumbnailSize.dp)
                            .clip(Theme.shapes.sm)
                            .background(colors.muted)
                            .clickable { state.show(absoluteIndex) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // 加载真实图片
                        GearImage(
                            painter = img,
                            modifier = Modifier.fillMaxSize(),
                            shape = ImageShape.ROUNDED,
                            fit = ImageFit.COVER,
                            radius = Radius.sm,
                        )
                        // 超过 maxDisplay 时显示剩余数量遮罩
                        if (absoluteIndex == maxDisplay - 1 && images.size > maxDisplay) {
                            // Only the last visible tile gets the overlay, and only when images
                            // were cut off. For example, 12 images with maxDisplay 9 shows "+3" on
                            // tile index 8.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.5f)),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = "+${images.size - maxDisplay}",
                                    style = Theme.typography.titleSmall,
                                    color = Color.White,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // ImageViewer is composed only while visible; hiding removes it from composition, and its
    // dispose handler then closes the overlay. No onDismiss is passed, so the close button and the
    // overlay close both just hide this state.
    if (state.isVisible) {
        ImageViewer(
            images = images,
            state = state,
            labels = labels,
            showIndex = showIndex,
            showDeleteBtn = showDeleteBtn,
            onDelete = onDelete,
        )
    }
}
