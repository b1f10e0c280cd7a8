/*
 * Renders a one-line notice strip whose fill, text color and default icon all come from a tone,
 * with an optional whole-row click, a trailing action and a close button. NoticeBar builds the row
 * modifier, lays out the icon, text, action and close button, and hands the text to MarqueeText.
 * MarqueeText records the container width and the text width through onSizeChanged, and a
 * restartable coroutine uses them to loop an Animatable offset. The three tone lookups at the end
 * are plain public functions that NoticeBar calls on every composition.
 */
package com.lanrano.components.noticebar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.lanrano.components.closebutton.CloseButton
import com.lanrano.components.icon.IconSource
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.bell
import com.lanrano.components.icon.check
import com.lanrano.components.icon.info
import com.lanrano.components.icon.warning
import com.lanrano.components.icon.warningCircle
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.Animatable
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.animation.core.LinearEasing
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.wrapContentSize
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.clipToBounds
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.Shape
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.IntOffset
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * 通告栏。行内提示：单行、等高、**语义化降饱和配对色**（背景 soft、前景 soft-foreground）、
 * **默认有图标**、**单行文字溢出走跑马灯**（不能滚动时退化为尾部省略）、可点击整条 / 可关闭。
 *
 * tone = [NoticeBarTone]（NEUTRAL 为中性色）。
 */
@Composable
fun NoticeBar(
    text: String,
    modifier: Modifier = Modifier,
    tone: NoticeBarTone = NoticeBarTone.INFO,
    icon: IconSource? = null,
    showIcon: Boolean = true,
    scroll: Boolean = true,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    shape: Shape = Theme.shapes.lg,
) {
    val colors = Theme.colors
    // Computed once and passed to the icon, the text and the close button, so all three always
    // share one tone color.
    val foreground = noticeBarForeground(colors, tone)
    val interactionSource = remember { MutableInteractionSource() }
    // 单行等高容器；不可点击时用 background 铺底色，可点击时由 rowPressFeedback 铺底色并给按压反馈
    var rowModifier = modifier
        .fillMaxWidth()
        .heightIn(ControlGeometry.noticeBarHeight)
        .clip(shape)
    // The same interactionSource goes to rowPressFeedback and to clickable, with indication =
    // null, so presses drive only the custom feedback. clip = false because the row is already
    // clipped to shape above.
    rowModifier = if (onClick != null) {
        rowModifier
            .rowPressFeedback(
                interactionSource,
                shape = shape,
                clip = false,
                base = noticeBarFill(colors, tone),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
    } else {
        // When there is no click handler, the interaction source is never attached and the fill is
        // a plain background.
        rowModifier.background(noticeBarFill(colors, tone), shape)
    }
    // Padding comes after the fill and feedback modifiers, so the color covers the padded area
    // too. Moving it earlier would inset the fill.
    rowModifier = rowModifier.padding(horizontal = ControlGeometry.noticeBarPaddingInline)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(ControlGeometry.noticeBarGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An explicit icon wins over the tone default, but showIcon = false hides even an explicit
        // icon.
        if (showIcon) {
            Icon(
                source = icon ?: noticeBarIcon(tone),
                size = ControlGeometry.alertIcon,
                tint = foreground,
            )
        }
        // 文字区：weight(1f) 占满剩余空间；排版由 MarqueeText 自管（含跑马灯/省略）。
        Box(modifier = Modifier.weight(1f)) {
            MarqueeText(text, foreground, scroll)
        }
        // The action and close button take their own width first, and the weighted text box
        // shrinks to what is left.
        action?.invoke()
        if (onClose != null) {
            CloseButton(onClick = onClose, backgroundColor = Color.Transparent, contentColor = foreground)
        }
    }
}

/**
 * 单行文字：能滚时走跑马灯，否则尾部省略。
 *
 * 跑马灯：文字**单行不换行**、`Clip` 在容器内按动画偏移平移；每圈末尾留出
 * [ControlGeometry.noticeBarScrollGap] 的间隔，匀速（[ControlGeometry.noticeBarScrollSpeed]）无限循环；
 * 仅当文字真实宽度 > 容器可视宽度时才动（`intrinsicPx > containerPx`）。
 *
 * 跑马灯下用**固定外宽（fillMaxWidth）+ 内层 `wrapContentSize(CenterStart, unbounded)`**，
 * 让内层可无界测量文字真实宽度，再按偏移平移——这样 `offset` 的平移参考系就是容器左/右边
 * （`containerPx`）。若外层按内容包裹，则容器永远只有文字宽、`intrinsicPx > containerPx` 永不成立。
 */
@Composable
private fun MarqueeText(
    text: String,
    foreground: Color,
    scroll: Boolean,
) {
    val motion = Theme.motion
    val density = LocalDensity.current
    var containerPx by remember { mutableStateOf(0) }
    // Keyed on text so a new string starts from 0. Because the size callback only ever takes the
    // max, a wider old measurement would otherwise stick.
    var intrinsicPx by remember(text) { mutableStateOf(0) }

    // A zero normal motion duration turns scrolling off entirely, and the text then falls back to
    // an ellipsis.
    val scrollEnabled = scroll && motion.normal > 0

    // 仅当文字真实（intrinsic）宽度大于容器可视宽度才触发平移。
    val shouldScroll = scrollEnabled && intrinsicPx > containerPx && containerPx > 0

    // 反复平移偏移：仅 shouldScroll 时生效。首圈从 0 平移到 -intrinsicWidth - gap（文字完全滚出左侧），
    // 之后每圈瞬跳回容器右边缘重新进入；段时长按距离/速度算（匀速）。
    val offset = remember { Animatable(0f) }
    // Any change to the keys cancels the running loop and starts a new one. The first snapTo(0f)
    // puts the text back at the start whether or not it scrolls again.
    LaunchedEffect(shouldScroll, intrinsicPx, containerPx) {
        offset.snapTo(0f)
        if (!shouldScroll) return@LaunchedEffect
        // Converted once per effect run. The loop below only ends when the effect is cancelled.
        val gapPx = with(density) { ControlGeometry.noticeBarScrollGap.toPx() }
        var fromPx = 0f
        while (true) {
            // The target is the same on every lap. Only the start point changes after the first
            // lap.
            val targetPx = (-intrinsicPx - gapPx)
            val distanceDp = (fromPx - targetPx) / density.density
            // Duration is distance over speed, which keeps the motion at a constant speed.
            // Example: density 2, intrinsicPx 400, gapPx 40 and fromPx 0 give targetPx -440 and
            // distanceDp 220. At a speed of 40 that is 5500 ms. coerceAtLeast(1) keeps the tween
            // duration positive.
            val durationMs = (distanceDp / ControlGeometry.noticeBarScrollSpeed.value * 1000f)
                .roundToInt().coerceAtLeast(1)
            offset.animateTo(
                targetValue = targetPx,
                animationSpec = tween(durationMillis = durationMs, easing = LinearEasing),
            )
            // Later laps start at the container's right edge, so each covers containerPx +
            // intrinsicPx + gapPx. These laps are longer than the first and take proportionally
            // longer.
            fromPx = containerPx.toFloat()
            offset.snapTo(fromPx)
        }
    }

    // 外层盒固定 `fillMaxWidth` 只给可用上限（容器宽度），不按内容包裹——这样 containerPx
    // 是真实容器宽；文字的真实（无界）宽度由内层 wrapContentSize(CenterStart, unbounded) 的测量拿到
    // 并经 onSizeChanged 记下。
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .onSizeChanged { containerPx = it.width },
    ) {
        // In scroll mode the unbounded wrapper reports the text's full width. The max keeps the
        // widest width reported so far for the current text.
        Text(
            text = text,
            modifier = (if (scrollEnabled) {
                // 内层无界包装拿到文字真实宽度（不被强制回到容器宽），再按偏移平移。
                Modifier
                    .wrapContentSize(Alignment.CenterStart, unbounded = true)
                    .offset { IntOffset(offset.value.roundToInt(), 0) }
            } else {
                // Without scrolling, the text is as wide as the container and
                // TextOverflow.Ellipsis trims it.
                Modifier.fillMaxWidth()
            }).onSizeChanged { intrinsicPx = max(intrinsicPx, it.width) },
            style = Theme.typography.bodySmall,
            color = foreground,
            maxLines = 1,
            overflow = if (scrollEnabled) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
    }
}

/** 降饱和底色（soft）。NEUTRAL 走中性色：浅灰底（muted）。 */
fun noticeBarFill(colors: Colors, tone: NoticeBarTone): Color =
    when (tone) {
        // The when must cover every tone, so adding a tone requires a new branch here and in the
        // two lookups below.
        NoticeBarTone.NEUTRAL -> colors.muted
        NoticeBarTone.INFO -> colors.primarySoft
        NoticeBarTone.SUCCESS -> colors.successSoft
        NoticeBarTone.WARNING -> colors.warningSoft
        NoticeBarTone.DANGER -> colors.destructiveSoft
    }

/** 降饱和前景（soft-foreground）。NEUTRAL 走柔和灰字（mutedForeground）。 */
fun noticeBarForeground(colors: Colors, tone: NoticeBarTone): Color =
    when (tone) {
        // Each foreground is the pair of the fill chosen for the same tone above, so text stays
        // readable on its own background.
        NoticeBarTone.NEUTRAL -> colors.mutedForeground
        NoticeBarTone.INFO -> colors.primarySoftForeground
        NoticeBarTone.SUCCESS -> colors.successSoftForeground
        NoticeBarTone.WARNING -> colors.warningSoftForeground
        NoticeBarTone.DANGER -> colors.destructiveSoftForeground
    }

/**
 * 默认语义图标（tone 配套）：NEUTRAL 用 bell、INFO 用 info、SUCCESS 用 check、
 * WARNING 用 warning、DANGER 用 warningCircle；外层可通过 `icon` 显式覆盖。
 */
fun noticeBarIcon(tone: NoticeBarTone): IconSource =
    when (tone) {
        // Used only when the caller passes no icon.
        NoticeBarTone.NEUTRAL -> Icons.bell
        NoticeBarTone.INFO -> Icons.info
        NoticeBarTone.SUCCESS -> Icons.check
        NoticeBarTone.WARNING -> Icons.warning
        NoticeBarTone.DANGER -> Icons.warningCircle
    }
