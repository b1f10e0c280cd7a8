/*
 * Draws the app content and stacks the items of an OverlayController on top of it, and handles
 * back presses, keyboard dismissal and touch blocking for those items. OverlayHost reads
 * controller.items on every composition. While any item that is not exiting keeps touches inside
 * it, a wrapper around the content swallows gestures in the Initial pass. Each item is then
 * composed by OverlayItemLayout, which animates a progress value from 0 to 1 on show and back to 0
 * on exit, and removes the item from the controller only after the exit finishes. Anchored items
 * are placed by computeOffset, which flips and clamps against the measured host size, and are slid
 * in by anchoredEntryMotion. Outside taps are caught by a mask, by four strips around a hole, or
 * by a full-screen detector.
 */
package com.lanrano.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import com.lanrano.foundation.a11y.AccessibilityLayer
import com.lanrano.foundation.a11y.AccessibilityLayerBox
import com.lanrano.foundation.interaction.consumeNativeTouches
import com.lanrano.foundation.keyboard.keyboardHeight
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.tencent.kuikly.compose.BackHandler
import com.tencent.kuikly.compose.animation.core.Animatable
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.foundation.gestures.waitForUpOrCancellation
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.alpha
import com.tencent.kuikly.compose.ui.draw.clipToBounds
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.input.pointer.PointerEventPass
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.platform.LocalFocusManager
import com.tencent.kuikly.compose.ui.platform.LocalSoftwareKeyboardController
import com.tencent.kuikly.compose.ui.unit.Density
import com.tencent.kuikly.compose.ui.unit.IntOffset
import com.tencent.kuikly.compose.ui.unit.IntSize
import com.tencent.kuikly.compose.ui.unit.dp
import com.tencent.kuikly.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Tells content under the host whether an overlay that does not pass touches through is blocking
 * its input. Outside any host it reads false.
 */
val LocalInputBlockedByOverlay = staticCompositionLocalOf { false }

/**
 * Given to each item's content as whether the item is still shown. It becomes false while the exit
 * animation runs. Outside an item it reads true.
 */
val LocalOverlayVisible = staticCompositionLocalOf { true }

/**
 * Pixel size of the host box, given to both the content and the overlay items. It is zero until
 * the first size callback has run.
 */
val LocalOverlayViewportSize = staticCompositionLocalOf { IntSize.Zero }

/**
 * 渲染业务内容 [content]，并在其上绘制 [controller] 中的浮层项目。
 */
@Composable
fun OverlayHost(
    controller: OverlayController,
    content: @Composable () -> Unit,
) {
    // Keyed on the controller, so the bind runs once per controller instance and again only when a
    // different controller is passed in.
    DisposableEffect(controller) {
        OverlayManager.bind(controller)
        onDispose {}
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read on every composition, so the back handler below sees whether the keyboard is up at the
    // moment of the press.
    val keyboardUp = keyboardHeight() > 0.dp
    // The handler exists only while some item that is not exiting accepts back-press dismissal.
    // Otherwise back presses go to whatever handler sits below this one.
    val backDismissible =
        controller.items.any { !it.exiting.value && it.options.dismissPolicy.backPress }
    if (backDismissible) {
        BackHandler {
            if (keyboardUp) {
                // 安卓返回首先收起键盘；下一次返回才作用于浮层。
                runCatching { focusManager.clearFocus(true) }
                keyboardController?.hide()
            } else {
                OverlayManager.notifyBackPress()
            }
        }
    }
    // Ids of items whose keyboard request has already been served. The set is kept across
    // recompositions for as long as the controller stays the same, so the keyboard is hidden once
    // per item and not on every composition.
    val handledIds = remember(controller) { LinkedHashSet<Long>() }
    // True only when a shown item asks for the keyboard to be dismissed and its id is not yet
    // recorded.
    val pendingKeyboardDismiss =
        controller.items.any {
            !it.exiting.value && it.options.dismissKeyboardOnShow && it.id !in handledIds
        }
    // Keyed on the boolean, so the effect restarts only when the value flips. All current ids are
    // recorded, not only the ones that asked, so the flag drops back to false and a later item can
    // flip it true again. Example: items 1 and 2 are shown and item 2 asks, so both are recorded
    // and the flag turns false. Item 3 then asks, the flag turns true and the effect runs again.
    LaunchedEffect(pendingKeyboardDismiss) {
        if (!pendingKeyboardDismiss) return@LaunchedEffect
        controller.items.forEach { handledIds.add(it.id) }
        // runCatching keeps an exception from clearFocus from skipping the hide call below.
        runCatching { focusManager.clearFocus(true) }
        keyboardController?.hide()
    }
    // 使用浮层状态而不是遮罩颜色判断阻断槽：任意不穿透的浮层都不能让手势穿透业务层。
    val blocksContentBelow =
        controller.items.any { !it.exiting.value && !it.options.passThroughOutside }
    // Written by onSizeChanged after layout, so it is zero in the first composition and every
    // value derived from it is one frame behind.
    var hostSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clipToBounds()
                .onSizeChanged { hostSize = it },
    ) {
        // 阻断槽包裹业务内容，绘制在浮层之前。
        Box(
            modifier =
                Modifier.fillMaxSize().then(
                    if (blocksContentBelow) {
                        // Keyed on blocksContentBelow. Inside, controller.items is checked again
                        // on each event, so a gesture that began while blocked stops being
                        // consumed once the last blocking item starts to exit.
                        Modifier.pointerInput(blocksContentBelow) {
                            // 存在不穿透的浮层时，在 Initial 阶段拦截业务内容的手势。
                            awaitEachGesture {
                                // The loop runs until no pointer is pressed, so one pass of
                                // awaitEachGesture covers a whole gesture, including extra
                                // fingers.
                                do {
                                    // The Initial pass reaches this parent before any child, so
                                    // the content below only ever receives changes that are
                                    // already consumed.
                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                    if (controller.items.any { !it.exiting.value && !it.options.passThroughOutside }) {
                                        event.changes.forEach { it.consume() }
                                    }
                                } while (event.changes.any { it.pressed })
                            }
                        }
                    } else {
                        Modifier
                    },
                ),
        ) {
            CompositionLocalProvider(
                LocalInputBlockedByOverlay provides blocksContentBelow,
                LocalOverlayViewportSize provides hostSize,
            ) {
                content()
            }
        }
        // 向浮层项目暴露完整 viewport 尺寸。
        CompositionLocalProvider(LocalOverlayViewportSize provides hostSize) {
            // Items are composed after the content and in list order. Each one also lifts itself
            // with a zIndex of 1000 plus its own value, so equal zIndex values draw later items
            // above earlier ones.
            // key keeps each item's remembered progress and timers with that item when an earlier
            // one is removed.
            controller.items.forEach { item -> key(item.id) { OverlayItemLayout(item, controller) } }
        }
    }
}

/**
 * Composes one overlay item: its enter and exit animation, its timeout, its mask or outside-touch
 * dismissal, and its placement, either full screen or by an offset around its anchor.
 */
@Composable
private fun OverlayItemLayout(
    item: OverlayItem,
    controller: OverlayController,
) {
    val density = LocalDensity.current
    val runtimeEnvironment = LocalRuntimeEnvironment.current
    val options = item.options
    val policy = options.dismissPolicy
    // Measured size of the item's content box. Both this and screenSize stay zero until the first
    // layout pass.
    var popupSize by remember { mutableStateOf(IntSize.Zero) }
    var screenSize by remember { mutableStateOf(IntSize.Zero) }
    val transition = options.resolvedTransition
    val visible = !item.exiting.value
    // Created once for each item. With no transition it starts at 1, so the item shows at once.
    // Otherwise it starts at 0 and the effect below animates it up.
    val progress =
        remember {
            Animatable(if (transition == OverlayTransition.None) 1f else 0f)
        }
    // Restarts each time visible changes. An exit that starts during entry cancels the running
    // enter animation, and the exit animates from the current value.
    LaunchedEffect(visible) {
        val target = if (visible) 1f else 0f
        when {
            transition == OverlayTransition.None -> progress.snapTo(target)
            visible ->
                progress.animateTo(
                    target,
                    tween(
                        OverlayDefaults.transitionDurationMillis,
                        easing = FeedbackDefaults.overlayEaseOut,
                    ),
                )
            // A SurfaceSlide exit uses the entry duration and easing, not the exit duration.
            transition == OverlayTransition.SurfaceSlide ->
                progress.animateTo(
                    target,
                    tween(OverlayDefaults.transitionDurationMillis, easing = FeedbackDefaults.overlayEaseOut),
                )
            // 居中弹层退出使用 ease-in 曲线，其余使用 ease-out。
            else ->
                progress.animateTo(
                    target,
                    tween(
                        OverlayDefaults.exitDurationMillis,
                        easing =
                            if (options.placement == OverlayPlacement.Center) {
                                FeedbackDefaults.overlayEaseIn
                            } else {
                                FeedbackDefaults.overlayEaseOut
                            },
                    ),
                )
        }
        // animateTo suspends until the animation ends, so the item is removed only after its exit
        // finishes. If the effect is cancelled first, the removal is skipped. With no transition,
        // snapTo returns at once and the item goes away in the same run.
        if (!visible) controller.remove(item.id)
    }
    // Until both sizes are measured, the item draws at alpha 0 and skips scale and slide. This
    // hides the frame whose offset was computed from zero sizes.
    val isPositionReady = popupSize != IntSize.Zero && screenSize != IntSize.Zero
    // The keyboard height in pixels only affects unanchored Center items inside computeOffset.
    val keyboardPx = with(density) { keyboardHeight().roundToPx() }
    // remember 是 Compose 编译器智能跳过的缓存点：参数未变化时 Compose 跳过此块，不会重新执行
    val offset =
        remember(
            item.anchorBounds,
            popupSize,
            screenSize,
            options,
            keyboardPx,
        ) {
            computeOffset(item.anchorBounds, popupSize, screenSize, options, density, keyboardPx)
        }
    val timeoutMillis = policy.timeoutMillis
    // Keyed on the id and the timeout, so a changed timeout restarts the wait from zero. A null
    // timeout never dismisses the item, and leaving composition cancels the wait.
    LaunchedEffect(item.id, timeoutMillis) {
        policy.timeoutMillis?.let {
            delay(it)
            controller.dismiss(item.id)
        }
    }
    // An item that is exiting or that ignores back presses gets None. passThroughOutside is
    // checked before modal, so a modal item that passes touches through still gets Popup. A mask
    // or full-screen placement gets Modal.
    val accessibilityLayer =
        when {
            !visible || !policy.backPress -> AccessibilityLayer.None
            options.passThroughOutside ->
                AccessibilityLayer.Popup
            options.modal ||
                options.maskColor != null ||
                options.placement == OverlayPlacement.Fullscreen ->
                AccessibilityLayer.Modal
            else -> AccessibilityLayer.Popup
        }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .zIndex(1000f + options.zIndex)
                .onSizeChanged { screenSize = it },
    ) {
        AccessibilityLayerBox(
            accessibilityLayer,
            Modifier.fillMaxSize(),
        ) {
            // A mask exists when the item is modal or has a mask color. It fades with progress and
            // consumes both the down and the up of each tap, so nothing reaches the content. Only
            // a finished tap with outsideClick set dismisses the item.
            if (options.modal || options.maskColor != null) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .alpha(progress.value)
                        .background(options.maskColor ?: OverlayDefaults.scrimColor)
                        // 遮罩拦截整个内容区。
                        .consumeNativeTouches()
                        .pointerInput(item.id) {
                            awaitEachGesture {
                                awaitFirstDown().consume()
                                val up = waitForUpOrCancellation()
                                up?.consume()
                                if (up != null && policy.outsideClick) controller.dismiss(item.id)
                            }
                        },
                )
            } else if (policy.outsideClick || policy.scroll) {
                val dismissModifier =
                    Modifier
                        .consumeNativeTouches()
                        .pointerInput(item.id) {
                            awaitEachGesture {
                                awaitFirstDown()
                                val up = waitForUpOrCancellation()
                                // 完成的点击按 outsideClick 处理，被打断的手势按 scroll 处理。
                                val dismiss = if (up != null) policy.outsideClick else policy.scroll
                                if (dismiss) controller.dismiss(item.id)
                            }
                        }
                // The pass-through rectangle becomes the hole. No strip covers it, so touches
                // inside it reach the layers below.
                OutsideTouchLayer(item.passThrough.value, screenSize, dismissModifier)
            }
            // Each side gets safe-area padding only if its own option is set, and 0 dp otherwise.
            if (options.placement == OverlayPlacement.Fullscreen) {
                val safeTop = if (options.safeAreaTop) runtimeEnvironment.safeArea.top else 0.dp
                val safeBottom = if (options.safeAreaBottom) runtimeEnvironment.safeArea.bottom else 0.dp
                val safeLeft = if (options.safeAreaLeft) runtimeEnvironment.safeArea.left else 0.dp
                val safeRight = if (options.safeAreaRight) runtimeEnvironment.safeArea.right else 0.dp
                val fullscreenModifier =
                    if (options.passThroughOutside) {
                        Modifier.fillMaxSize()
                    } else {
                        Modifier
                            .fillMaxSize()
                            .pointerInput(item.id, policy.outsideClick) {
                                awaitEachGesture {
                                    awaitFirstDown()
                                    val up = waitForUpOrCancellation()
                                    if (up != null && policy.outsideClick) controller.dismiss(item.id)
                                }
                            }
                    }
                Box(modifier = fullscreenModifier) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .alpha(if (transition == OverlayTransition.Fade) progress.value else 1f)
                                .padding(
                                    start = safeLeft,
                                    top = safeTop,
                                    end = safeRight,
                                    bottom = safeBottom,
                                ),
                    ) {
                        CompositionLocalProvider(LocalOverlayVisible provides visible) {
                            item.content()
                        }
                    }
                }
            } else {
                // Compose 运行时用 remember 缓存此块结果，不会每次重组重新计算
                val motion =
                    remember(
                        item.anchorBounds,
                        offset,
                        popupSize,
                        options.placement,
                    ) {
                        anchoredEntryMotion(item.anchorBounds, offset, popupSize, options, density)
                    }
                // Reading progress here recomposes this item on every animation frame, and the
                // graphicsLayer block uses the value of that frame.
                val p = progress.value
                // 位置由 offset(lambda) 在布局阶段应用。
                val anchoredModifier =
                    Modifier
                        .offset { offset }
                        .onSizeChanged { popupSize = it }
                        .graphicsLayer {
                            // Scale and slide apply only for Fade once the position is ready.
                            // Center items scale from dialogEnterScale up to 1 on entry and back
                            // down on exit. Anchored items scale only while visible, so on exit
                            // they just fade out and slide back.
                            if (transition == OverlayTransition.Fade && isPositionReady) {
                                val scale =
                                    if (options.placement == OverlayPlacement.Center) {
                                        FeedbackDefaults.dialogEnterScale +
                                            (1f - FeedbackDefaults.dialogEnterScale) * p
                                    } else if (visible && motion != null) {
                                        FeedbackDefaults.anchoredEnterScale +
                                            (1f - FeedbackDefaults.anchoredEnterScale) * p
                                    } else {
                                        1f
                                    }
                                scaleX = scale
                                scaleY = scale
                                // 锚定弹层沿进入方向位移，位移随进度减小。
                                if (motion != null) {
                                    // The shift shrinks as progress rises. Example: distancePx is
                                    // -8 and p is 0.25, so the shift is -6, and it reaches 0 at p
                                    // = 1.
                                    val shift = motion.distancePx * (1f - p)
                                    if (motion.vertical) {
                                        translationY = shift
                                    } else {
                                        translationX = shift
                                    }
                                }
                            }
                        }
                        .alpha(if (isPositionReady) p else 0f)
                        // 消费弹层自身的点击，避免落到下层。
                        .pointerInput(item.id) {
                            awaitEachGesture {
                                do {
                                    val event = awaitPointerEvent()
                                    event.changes.forEach { it.consume() }
                                } while (event.changes.any { it.pressed })
                            }
                        }
                Box(modifier = anchoredModifier) {
                    CompositionLocalProvider(LocalOverlayVisible provides visible) {
                        item.content()
                    }
                }
            }
        }
    }
}

/**
 * Finds which side of the anchor the popup landed on and returns a slide that starts toward the
 * anchor. A 1 px tolerance absorbs the toInt rounding in computeOffset. Below is tested first,
 * then above, right and left. An overlapping result, such as Center, returns null and gets no
 * slide. The distance is the option gap, floored at 0 and capped at anchoredEnterTranslate.
 * Example: anchor bottom is 200 and offset.y is 208, so 208 ≥ 199 gives a vertical slide of
 * -min(gapY, cap).
 */
fun anchoredEntryMotion(
    anchor: Rect?,
    offset: IntOffset,
    popupSize: IntSize,
    options: OverlayOptions,
    density: Density,
): AnchoredEntryMotion? {
    if (anchor == null || popupSize == IntSize.Zero) return null
    val cap = with(density) { FeedbackDefaults.anchoredEnterTranslate.dp.toPx() }
    val gapY = with(density) { options.offsetY.toPx() }
    val gapX = with(density) { options.offsetX.toPx() }
    return when {
        // 在锚点下方：从贴近锚点的位置向下滑入。
        offset.y >= anchor.bottom - 1f -> AnchoredEntryMotion(true, -min(gapY.coerceAtLeast(0f), cap))
        // 在锚点上方：从贴近锚点的位置向上滑入。
        offset.y + popupSize.height <= anchor.top + 1f -> AnchoredEntryMotion(true, min(gapY.coerceAtLeast(0f), cap))
        // 水平 placement 同样从贴近锚点的一侧滑入。
        offset.x >= anchor.right - 1f -> AnchoredEntryMotion(false, -min(gapX.coerceAtLeast(0f), cap))
        offset.x + popupSize.width <= anchor.left + 1f -> AnchoredEntryMotion(false, min(gapX.coerceAtLeast(0f), cap))
        else -> null
    }
}

/**
 * Returns the popup's top-left pixel. With no anchor, Center is centred horizontally in the screen
 * and vertically in the height above the keyboard, and every other placement sits at the origin.
 * Example: screen 1080×2340, keyboard 900 and popup 600×400 give x 240 and y (1440 − 400) / 2 =
 * 520. With an anchor, the popup is placed on the requested side of the anchor, flipped if
 * autoFlip allows and the space calls for it, and then clamped.
 */
fun computeOffset(
    anchor: Rect?,
    popupSize: IntSize,
    screenSize: IntSize,
    options: OverlayOptions,
    density: Density,
    // 参与定位的键盘高度（px）。
    keyboardHeight: Int = 0,
): IntOffset {
    if (anchor == null) {
        // 把键盘当作可用视口底部占用，仅影响居中弹层。
        val visibleHeight = (screenSize.height - keyboardHeight).coerceAtLeast(0)
        return when (options.placement) {
            OverlayPlacement.Center ->
                IntOffset(
                    ((screenSize.width - popupSize.width) / 2).coerceAtLeast(0),
                    ((visibleHeight - popupSize.height) / 2).coerceAtLeast(0),
                )
            OverlayPlacement.Fullscreen -> IntOffset.Zero
            else -> IntOffset.Zero
        }
    }
    val offsetX = with(density) { options.offsetX.roundToPx() }
    val offsetY = with(density) { options.offsetY.roundToPx() }
    val edge = with(density) { OverlayDefaults.screenEdgeMargin.roundToPx() }
    val spaceBelow = screenSize.height - anchor.bottom
    val spaceAbove = anchor.top
    val spaceRight = screenSize.width - anchor.right
    val spaceLeft = anchor.left
    val placement = options.placement

    val isVerticalPlacement =
        placement in
            listOf(
                OverlayPlacement.TopLeft, OverlayPlacement.TopCenter, OverlayPlacement.TopRight,
                OverlayPlacement.BottomLeft, OverlayPlacement.BottomCenter, OverlayPlacement.BottomRight,
            )
    val isTopPlacement =
        placement in listOf(OverlayPlacement.TopLeft, OverlayPlacement.TopCenter, OverlayPlacement.TopRight)
    val isBottomPlacement =
        placement in
            listOf(
                OverlayPlacement.BottomLeft,
                OverlayPlacement.BottomCenter,
                OverlayPlacement.BottomRight,
            )
    val isLeftPlacement =
        placement in listOf(OverlayPlacement.LeftTop, OverlayPlacement.LeftCenter, OverlayPlacement.LeftBottom)
    val isRightPlacement =
        placement in
            listOf(
                OverlayPlacement.RightTop,
                OverlayPlacement.RightCenter,
                OverlayPlacement.RightBottom,
            )

    // A top placement stays above unless autoFlip is on, the popup does not fit above and there is
    // more room below. A bottom placement flips up only under the mirrored condition. Example:
    // TopCenter with anchor.top 100, popup height 300 and 1800 px below flips to below.
    val actuallyAbove =
        when {
            isTopPlacement ->
                !options.autoFlip ||
                    !(spaceAbove < popupSize.height) ||
                    !(spaceBelow > spaceAbove)
            isBottomPlacement ->
                options.autoFlip &&
                    spaceBelow < popupSize.height &&
                    spaceAbove > spaceBelow
            else -> false
        }
    // This mirrors actuallyAbove for the side placements. For every other placement it is false,
    // and the x branches for those placements never read it.
    val actuallyLeft =
        when {
            isLeftPlacement ->
                !(options.autoFlip && spaceLeft < popupSize.width && spaceRight > spaceLeft)
            isRightPlacement ->
                options.autoFlip && spaceRight < popupSize.width && spaceLeft > spaceRight
            else -> false
        }

    // On the left side offsetX is subtracted, and on the right side it is added. A positive offset
    // therefore always moves the popup away from the anchor, even after a flip.
    val x =
        when (placement) {
            OverlayPlacement.Center -> ((screenSize.width - popupSize.width) / 2f).toInt()
            OverlayPlacement.Fullscreen -> 0
            OverlayPlacement.TopLeft, OverlayPlacement.BottomLeft -> (anchor.left + offsetX).toInt()
            OverlayPlacement.TopCenter, OverlayPlacement.BottomCenter ->
                (anchor.center.x - popupSize.width / 2f + offsetX).toInt()
            OverlayPlacement.TopRight, OverlayPlacement.BottomRight ->
                (anchor.right - popupSize.width + offsetX).toInt()
            OverlayPlacement.LeftTop, OverlayPlacement.LeftCenter, OverlayPlacement.LeftBottom ->
                if (actuallyLeft) (anchor.left - popupSize.width - offsetX).toInt() else (anchor.right + offsetX).toInt()
            OverlayPlacement.RightTop, OverlayPlacement.RightCenter, OverlayPlacement.RightBottom ->
                if (!actuallyLeft) (anchor.right + offsetX).toInt() else (anchor.left - popupSize.width - offsetX).toInt()
        }
    // Above the anchor offsetY is subtracted, and below it is added, so a positive offset keeps a
    // gap on either side, as offsetX does.
    val y =
        when (placement) {
            OverlayPlacement.Center -> ((screenSize.height - popupSize.height) / 2f).toInt()
            OverlayPlacement.Fullscreen -> 0
            OverlayPlacement.TopLeft, OverlayPlacement.TopCenter, OverlayPlacement.TopRight ->
                if (actuallyAbove) {
                    (anchor.top - popupSize.height - offsetY).toInt()
                } else {
                    (anchor.bottom + offsetY).toInt()
                }
            OverlayPlacement.BottomLeft, OverlayPlacement.BottomCenter, OverlayPlacement.BottomRight ->
                if (!actuallyAbove) {
                    (anchor.bottom + offsetY).toInt()
                } else {
                    (anchor.top - popupSize.height - offsetY).toInt()
                }
            OverlayPlacement.LeftTop, OverlayPlacement.RightTop -> (anchor.top + offsetY).toInt()
            OverlayPlacement.LeftCenter, OverlayPlacement.RightCenter ->
                (anchor.center.y - popupSize.height / 2f + offsetY).toInt()
            OverlayPlacement.LeftBottom, OverlayPlacement.RightBottom ->
                (anchor.bottom - popupSize.height + offsetY).toInt()
        }

    var constrainedX = 0
    var constrainedY = 0

    // X goes through clampX. Y is clamped to stay on the side already chosen. Above, Y ranges from
    // 0 to anchor.top − height, and falls back to 0 when the popup is taller than the space, so it
    // overlaps the anchor. Below, Y is at least anchor.bottom, so a popup too tall for the space
    // stays attached to the anchor and runs past the screen bottom.
    if (isVerticalPlacement) {
        constrainedX = clampX(popupSize, edge, screenSize, x)
        // 仅在 flip 确定实际方向后再 clamp Y，避免把下方空间不足的项目压到锚点上方。
        constrainedY =
            if (actuallyAbove) {
                val maxY = (anchor.top - popupSize.height).toInt()
                val minY = 0
                if (maxY < minY) minY else y.coerceIn(minY, maxY)
            } else {
                val minY = anchor.bottom.toInt()
                val maxY = (screenSize.height - popupSize.height).coerceAtLeast(minY)
                y.coerceIn(minY, maxY)
            }
    } else if (isLeftPlacement || isRightPlacement) {
        // 水平 placement 只 clamp Y，X 保持 flip 裁定后的位置。
        constrainedY = y.coerceIn(0, (screenSize.height - popupSize.height).coerceAtLeast(0))
        // X is left unclamped, so a side popup can extend past the screen edge.
        constrainedX = x
    } else {
        // Fullscreen / Center.
        constrainedX = x.coerceIn(0, (screenSize.width - popupSize.width).coerceAtLeast(0))
        constrainedY = y.coerceIn(0, (screenSize.height - popupSize.height).coerceAtLeast(0))
    }
    return IntOffset(constrainedX, constrainedY)
}

/**
 * 上下方 placement 的 X 边界：宽度容纳得下时留一个 [edge] 安全边距，否则钳到 `[0, w − 弹层宽]`。
 */
private fun clampX(
    popupSize: IntSize,
    edge: Int,
    screenSize: IntSize,
    x: Int,
): Int {
    // Example: screen 1080, popup 600 and edge 32 give 664 ≤ 1080, so min is 32 and max is 448,
    // and an x of 500 becomes 448. A popup 1060 wide does not fit with margins, so the range
    // becomes 0 to 20.
    val min = if (popupSize.width + 2 * edge <= screenSize.width) edge else 0
    val max = (screenSize.width - popupSize.width - min).coerceAtLeast(min)
    return x.coerceIn(min, max)
}

/**
 * 只在洞（[hole]）外响应 [gesture] 的触摸层，洞内事件直接放行。
 * 没有洞或屏幕尺寸未知时整层响应。
 */
@Composable
private fun OutsideTouchLayer(
    hole: Rect?,
    screen: IntSize,
    gesture: Modifier,
) {
    // The hole is clamped into the screen, with right never less than left and bottom never less
    // than top. The strips above and below span the full width, while the left and right strips
    // cover only the hole's height, so the four tile the screen around the hole without
    // overlapping.
    if (hole == null || screen == IntSize.Zero) {
        Box(Modifier.fillMaxSize().then(gesture))
        return
    }
    val w = screen.width.toFloat()
    val h = screen.height.toFloat()
    val hl = hole.left.coerceIn(0f, w)
    val hr = hole.right.coerceIn(hl, w)
    val ht = hole.top.coerceIn(0f, h)
    val hb = hole.bottom.coerceIn(ht, h)
    Box(Modifier.fillMaxSize()) {
        TouchStrip(0f, 0f, w, ht, gesture) // 洞上方，整宽
        TouchStrip(0f, hb, w, h - hb, gesture) // 洞下方，整宽
        TouchStrip(0f, ht, hl, hb - ht, gesture) // 洞左侧
        TouchStrip(hr, ht, w - hr, hb - ht, gesture) // 洞右侧
    }
}

@Composable
private fun TouchStrip(
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    gesture: Modifier,
) {
    // Empty strips are skipped. Example: a hole touching the top edge gives ht of 0, so no top
    // strip is drawn.
    if (width <= 0f || height <= 0f) return
    val density = LocalDensity.current
    Box(
        Modifier
            .offset { IntOffset(x.roundToInt(), y.roundToInt()) }
            .size(with(density) { width.toDp() }, with(density) { height.toDp() })
            .then(gesture),
    )
}
