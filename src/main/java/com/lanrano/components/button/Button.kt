/*
 * Renders a pressable button whose look comes from theme, type, size and shape, and whose content
 * row holds an optional loading spinner or icon plus single-line text. One remembered interaction
 * source is shared: clickable writes press, hover and focus events into it, and three collectors
 * read them back to drive the press-scale animation, the highlight overlay and the keyboard focus
 * ring. Colors come from two paths: neutral themes (DEFAULT, LIGHT) use resolveButtonVisual, and
 * colored themes use the Triple from getButtonColors. Two modifier chains are built. The outer
 * chain carries the caller's modifier, activation tracking, semantics and the click handler. The
 * inner chain, on the Box, carries the visuals, and its measured width feeds back into the press
 * scale.
 */
package com.lanrano.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.components.icon.IconSource
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.button.buttonHighlightColor
import com.lanrano.foundation.button.buttonPressScale
import com.lanrano.foundation.button.lightButtonColors
import com.lanrano.foundation.button.resolveButtonVisual
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.activationTarget
import com.lanrano.foundation.interaction.HitRegion
import com.lanrano.foundation.interaction.rememberActivationTracker
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.feedbackDuration
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.LoadingIndicator
import com.lanrano.foundation.primitives.Text
import com.lanrano.theme.Colors
import com.lanrano.theme.Theme
import com.lanrano.theme.localButtonColors
import com.tencent.kuikly.compose.animation.core.animateFloatAsState
import com.tencent.kuikly.compose.animation.core.tween
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsFocusedAsState
import com.tencent.kuikly.compose.foundation.interaction.collectIsHoveredAsState
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.drawWithContent
import com.tencent.kuikly.compose.ui.geometry.Size
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.drawOutline
import com.tencent.kuikly.compose.ui.graphics.drawscope.Stroke
import com.tencent.kuikly.compose.ui.graphics.drawscope.translate
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.input.InputMode
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.platform.LocalInputModeManager
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.text.style.TextOverflow
import com.tencent.kuikly.compose.ui.unit.Dp
import com.tencent.kuikly.compose.ui.unit.dp

/**
 * 按钮
 *
 * 用于触发应用内的主要动作、次要动作或危险动作。
 *
 * @param text 文字
 * @param onClick 点击事件回调
 * @param modifier 外部修饰符，作用于点击区域
 * @param theme 按钮主题
 * @param type 按钮风格
 * @param size 按钮尺寸
 * @param shape 按钮形状
 * @param disabled 是否禁用
 * @param loading 是否加载中，加载中不可点击
 * @param block 是否块级
 * @param icon 自定义样式按钮的图标
 * @param iconWidget 自定义样式按钮的图标节点；传入后优先于 icon
 * @param iconPosition 自定义样式按钮的图标位置
 * @param iconTextSpacing 自定义样式按钮图标与文本的间距；默认按控件尺寸使用 buttonGap
 * @param contentDescription 无障碍描述
 */
@Composable
fun Button(
    text: String = "",
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.PRIMARY,
    type: ButtonType = ButtonType.FILL,
    size: ButtonSize = ButtonSize.MEDIUM,
    shape: ButtonShape = ButtonShape.RECTANGLE,
    disabled: Boolean = false,
    loading: Boolean = false,
    block: Boolean = false,
    icon: IconSource? = null,
    iconWidget: (@Composable () -> Unit)? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.LEFT,
    iconTextSpacing: Dp = Dp.Unspecified,
    contentDescription: String? = null,
) {
    // Theme palette, used by getButtonColors and as the focus-ring color for colored themes.
    val colors = Theme.colors
    // Remembered so the same source survives recomposition; clickable produces events into it and
    // the three collectors below consume them.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // LIGHT derives its palette from the local button colors through lightButtonColors; every
    // other theme uses the local colors unchanged.
    val buttonColors = if (theme == ButtonTheme.LIGHT) {
        lightButtonColors(localButtonColors.current)
    } else {
        localButtonColors.current
    }
    // False while disabled or loading; gates the click handler, press scale, highlight overlay and
    // focus ring. Loading alone does not dim the button, because the alpha below checks only
    // disabled.
    val isInteractive = !disabled && !loading
    // Pixel density, used to turn the measured pixel width into dp before it is stored.
    val density = LocalDensity.current.density
    // Holds the last measured width in dp (pixels divided by density) and is read by
    // buttonPressScale; it stays 0 until the first onSizeChanged pass.
    val currentButtonWidth = remember { mutableStateOf(0f) }
    val motion = Theme.motion
    // Both durations pass through feedbackDuration with the theme's motion settings, so the press
    // and highlight tweens follow the theme rather than fixed defaults.
    val pressDuration = feedbackDuration(motion, FeedbackDefaults.pressDuration)
    val highlightDuration = feedbackDuration(motion, FeedbackDefaults.highlightDuration)
    // The target scale is recomputed from width, press state and interactivity on every
    // recomposition; the tween then animates toward it, so releasing animates back instead of
    // snapping.
    val pressScale by animateFloatAsState(
        targetValue = buttonPressScale(
            widthDp = currentButtonWidth.value,
            isPressed = isPressed,
            isInteractive = isInteractive,
            duration = pressDuration,
        ),
        animationSpec = tween(durationMillis = pressDuration, easing = FeedbackDefaults.pressEasing),
    )
    // Targets FeedbackDefaults.highlightOpacity while pressed or hovered and interactive,
    // otherwise 0; the tween makes the overlay fade out after release.
    val highlightOpacity by animateFloatAsState(
        targetValue = if ((isPressed || isHovered) && isInteractive) FeedbackDefaults.highlightOpacity else 0f,
        animationSpec = tween(
            durationMillis = highlightDuration,
            easing = FeedbackDefaults.highlightEasing,
        ),
    )
    // The ring appears only when focus arrives in keyboard input mode, so focus gained by touch
    // shows no ring.
    val showFocusRing = isInteractive && isFocused &&
        LocalInputModeManager.current.inputMode == InputMode.Keyboard

    // 尺寸
    val buttonHeight = when (size) {
        ButtonSize.LARGE -> ControlGeometry.controlLarge
        ButtonSize.MEDIUM -> ControlGeometry.controlMedium
        ButtonSize.SMALL -> ControlGeometry.controlSmall
        ButtonSize.EXTRA_SMALL -> ControlGeometry.controlExtraSmall
    }
    val buttonHorizontalPadding = when (size) {
        ButtonSize.LARGE -> ControlGeometry.buttonPaddingLarge
        ButtonSize.MEDIUM -> ControlGeometry.buttonPaddingMedium
        ButtonSize.SMALL -> ControlGeometry.buttonPaddingSmall
        ButtonSize.EXTRA_SMALL -> ControlGeometry.buttonPaddingExtraSmall
    }
    // Spinner size only; regular icons use iconSize, which follows the text style.
    val loadingIconSize = when (size) {
        ButtonSize.LARGE -> ControlGeometry.buttonIconLarge
        ButtonSize.MEDIUM -> ControlGeometry.buttonIconMedium
        ButtonSize.SMALL -> ControlGeometry.buttonIconSmall
        ButtonSize.EXTRA_SMALL -> ControlGeometry.buttonIconExtraSmall
    }
    val textStyle = when (size) {
        ButtonSize.LARGE -> Theme.typography.bodyLarge
        ButtonSize.MEDIUM -> Theme.typography.bodyMedium
        ButtonSize.SMALL -> Theme.typography.bodySmall
        ButtonSize.EXTRA_SMALL -> Theme.typography.bodyExtraSmall
    }
    // Uses the font size's numeric value directly as dp, so a text style with font size 14 gives a
    // 14.dp icon that matches the text height.
    val iconSize = textStyle.fontSize.value.dp
    // Dp.Unspecified works as the "not given" marker: any explicit spacing wins, otherwise the
    // per-size gap token applies.
    val iconTextGap = if (iconTextSpacing != Dp.Unspecified) {
        iconTextSpacing
    } else {
        when (size) {
            ButtonSize.LARGE -> ControlGeometry.buttonGapLarge
            ButtonSize.MEDIUM -> ControlGeometry.buttonGapMedium
            ButtonSize.SMALL -> ControlGeometry.buttonGapSmall
            ButtonSize.EXTRA_SMALL -> ControlGeometry.buttonGapExtraSmall
        }
    }

    // 形状：自定义样式使用统一胶囊形状；尺寸由控件尺寸决定。
    val sizeShape = when (size) {
        // Corner shape used only by SQUARE buttons, so their rounding grows with the control size.
        ButtonSize.LARGE -> Theme.shapes.controlLarge
        ButtonSize.MEDIUM -> Theme.shapes.lg
        ButtonSize.SMALL -> Theme.shapes.md
        ButtonSize.EXTRA_SMALL -> Theme.shapes.sm
    }
    // RECTANGLE, ROUND and FILLED all give the full capsule, CIRCLE gives a true circle, and only
    // SQUARE uses the size-dependent corners.
    val buttonShape = when (shape) {
        ButtonShape.RECTANGLE -> Theme.shapes.full
        ButtonShape.ROUND -> Theme.shapes.full
        ButtonShape.SQUARE -> sizeShape
        ButtonShape.CIRCLE -> CircleShape
        ButtonShape.FILLED -> Theme.shapes.full
    }
    val hasIcon = icon != null || iconWidget != null
    // Icon-only means empty text with an icon present; a loading button with empty text and no
    // icon does not count.
    val isIconOnly = text.isEmpty() && hasIcon
    // Only icon-only SQUARE or CIRCLE buttons get a fixed width equal to their height. For
    // example, a MEDIUM circle icon button is controlMedium wide and tall, while every other
    // button wraps its content or fills the width when block is set.
    val buttonWidth = if (isIconOnly && (shape == ButtonShape.SQUARE || shape == ButtonShape.CIRCLE)) {
        buttonHeight
    } else {
        Dp.Unspecified
    }
    // The Triple order is container, content, border; it is used only when the theme is not
    // neutral.
    val coloredThemeColors = getButtonColors(theme, type, false, colors)
    // Passing enabled = isInteractive means neutral buttons switch to the non-enabled visual while
    // loading as well as when disabled.
    val resolvedColors = resolveButtonVisual(
        colors = buttonColors,
        destructive = false,
        selected = false,
        enabled = isInteractive,
        outline = type == ButtonType.OUTLINE,
        text = type == ButtonType.TEXT,
    )
    // DEFAULT and LIGHT take the resolved neutral visuals; PRIMARY, DANGER, WARNING and SUCCESS
    // take the getButtonColors Triple.
    val isNeutralTheme = theme == ButtonTheme.DEFAULT || theme == ButtonTheme.LIGHT
    val containerColor = if (isNeutralTheme) resolvedColors.background else coloredThemeColors.first
    val contentColor = if (isNeutralTheme) resolvedColors.foreground else coloredThemeColors.second
    val borderColor = if (isNeutralTheme) resolvedColors.border else coloredThemeColors.third
    // OUTLINE and TEXT use the hover background scaled by transparentHighlightOpacity. Neutral
    // FILL picks the pressed or hover color based on the current press state. Colored FILL derives
    // its highlight from the container and content colors. The result is faded again by the
    // animated highlightOpacity when drawn.
    val highlightColor = if (type != ButtonType.FILL) {
        buttonColors.backgroundHover.copy(
            alpha = buttonColors.backgroundHover.alpha * FeedbackDefaults.transparentHighlightOpacity,
        )
    } else if (isNeutralTheme) {
        if (isPressed) buttonColors.backgroundPressed else buttonColors.backgroundHover
    } else {
        buttonHighlightColor(containerColor, contentColor, selected = false)
    }
    // iconWidget takes priority over icon. An IconSource is wrapped in a lambda that draws it at
    // iconSize tinted with contentColor. The value is null when neither is given, which hides both
    // icon slots.
    val resolvedIcon = iconWidget
        ?: icon?.let { source ->
            {
                Icon(source, size = iconSize, tint = contentColor)
            }
        }

    // The tracker is attached to the hit area through activationTarget and marked inside the click
    // handler, so it learns of every activation that reaches onClick.
    val activationTracker = rememberActivationTracker()
    // Semantics are added only when a description is given; otherwise the plain Modifier adds
    // nothing.
    val semanticsModifier = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
        }
    } else {
        Modifier
    }
    // The caller's modifier goes on the outer hit area, not the visual box. block fill appears in
    // both chains so the hit area and the painted button stretch together.
    val hitModifier = modifier
        .then(if (block) Modifier.fillMaxWidth() else Modifier)
        .activationTarget(activationTracker)
        .then(semanticsModifier)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isInteractive,
            role = Role.Button,
        ) {
            // mark runs before onClick, so the tracker is updated before the callback's own
            // effects.
            activationTracker.mark()
            onClick()
        }
    // Order matters in this chain. graphicsLayer scales and fades everything after it. The focus
    // ring is drawn before clip, so it can sit outside the shape. The background and highlight
    // come after clip, so they follow the shape. Padding comes last, so it insets only the content
    // row and is dropped for icon-only buttons so the icon stays centered.
    val buttonModifier = Modifier
        .then(if (block) Modifier.fillMaxWidth() else Modifier)
        .then(if (buttonWidth != Dp.Unspecified) Modifier.width(buttonWidth) else Modifier)
        .height(buttonHeight)
        .onSizeChanged { currentButtonWidth.value = it.width / density }
        .graphicsLayer {
            // 按压动画指缩小整个按钮内容（容器与文字一起），禁用态不参与压感缩放。
            scaleX = if (isInteractive) pressScale else 1f
            scaleY = if (isInteractive) pressScale else 1f
            // Only disabled fades the button; loading keeps full opacity.
            alpha = if (disabled) FeedbackDefaults.disabledOpacity else 1f
        }
        .drawWithContent {
            drawContent()
            // Drawn after drawContent so the ring sits above the button's own pixels.
            if (showFocusRing) {
                val ringWidth = BorderWidth.thick.toPx()
                // The outline is built one ring width larger and shifted by half a ring width, so
                // the centered stroke lies just outside the bounds. For example, with a 2px ring
                // on a 100x40 box, the path runs from -1 to 101, and the stroke covers -2..0 and
                // 100..102.
                translate(left = -ringWidth / 2, top = -ringWidth / 2) {
                    drawOutline(
                        outline = buttonShape.createOutline(
                            Size(this.size.width + ringWidth, this.size.height + ringWidth),
                            layoutDirection,
                            this,
                        ),
                        color = if (isNeutralTheme) buttonColors.focusRing else colors.ring,
                        style = Stroke(width = ringWidth),
                    )
                }
            }
        }
        .clip(buttonShape)
        .then(
            when (type) {
                // FILL paints containerColor. OUTLINE stays transparent inside and draws a thin
                // border in borderColor along the same shape. TEXT has no visible container, so
                // only the highlight and content show.
                ButtonType.FILL -> Modifier.background(containerColor)
                ButtonType.OUTLINE -> Modifier
                    .background(Color.Transparent)
                    .border(
                        width = BorderWidth.thin,
                        color = borderColor,
                        shape = buttonShape,
                    )
                ButtonType.TEXT -> Modifier.background(Color.Transparent)
            },
        )
        .drawWithContent {
            // 按压/悬停高亮覆盖层，绘制在内容之下。
            if (isInteractive && highlightOpacity > 0f) {
                // The final alpha is the highlight color's alpha times the animated opacity; for
                // example, a color alpha of 0.5 with the opacity at 0.2 draws at 0.1.
                drawRect(color = highlightColor.copy(alpha = highlightColor.alpha * highlightOpacity))
            }
            // The content is drawn after the overlay rect, so the highlight sits above the
            // background but beneath the icon and text.
            drawContent()
        }
        .padding(horizontal = if (isIconOnly) 0.dp else buttonHorizontalPadding)

    // The hit area wraps the visual Box; the press scale is applied only inside, so the clickable
    // region keeps its full size while pressed.
    HitRegion(modifier = hitModifier) {
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner replaces the icon on both sides, because both icon slots check
                // !loading. The Spacing.sm spacer appears only when text follows.
                if (loading) {
                    LoadingIndicator(
                        size = loadingIconSize,
                        tint = contentColor,
                        strokeWidth = ControlGeometry.loadingStrokeSmall,
                    )
                    if (text.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(Spacing.sm))
                    }
                }
                // Left icon, followed by the configurable gap only when text is present.
                if (!loading && resolvedIcon != null && iconPosition == ButtonIconPosition.LEFT) {
                    resolvedIcon()
                    if (text.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(iconTextGap))
                    }
                }
                // Text is limited to one line and ellipsized, so long labels never grow the
                // button's height.
                if (text.isNotEmpty()) {
                    Text(
                        text = text,
                        style = textStyle,
                        color = contentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Right icon, with the gap placed before it and only when text is present.
                if (!loading && resolvedIcon != null && iconPosition == ButtonIconPosition.RIGHT) {
                    if (text.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(iconTextGap))
                    }
                    resolvedIcon()
                }
            }
        }
    }
}

/**
 * Returns container, content and border colors for a theme and type; the disabled branches swap in
 * muted tones.
 */
@Composable
private fun getButtonColors(
    theme: ButtonTheme,
    type: ButtonType,
    disabled: Boolean,
    colors: Colors,
): Triple<Color, Color, Color> {
    // Solid theme color used as the FILL container; both neutral themes fall back to muted.
    val themeColor = when (theme) {
        ButtonTheme.PRIMARY -> colors.primary
        ButtonTheme.DANGER -> colors.destructive
        ButtonTheme.WARNING -> colors.warning
        ButtonTheme.SUCCESS -> colors.success
        ButtonTheme.DEFAULT,
        ButtonTheme.LIGHT,
        -> colors.muted
    }
    // Tinted background: 12% alpha of the status color for DANGER, WARNING and SUCCESS, muted for
    // PRIMARY, and surface for the neutral themes.
    val lightColor = when (theme) {
        ButtonTheme.PRIMARY -> colors.muted
        ButtonTheme.DANGER -> colors.destructive.copy(alpha = 0.12f)
        ButtonTheme.WARNING -> colors.warning.copy(alpha = 0.12f)
        ButtonTheme.SUCCESS -> colors.success.copy(alpha = 0.12f)
        ButtonTheme.DEFAULT,
        ButtonTheme.LIGHT,
        -> colors.surface
    }
    // Soft foreground for tinted, outline and text styles; every theme other than the three status
    // themes uses the primary soft foreground.
    val softTextColor = when (theme) {
        ButtonTheme.DANGER -> colors.destructiveSoftForeground
        ButtonTheme.WARNING -> colors.warningSoftForeground
        ButtonTheme.SUCCESS -> colors.successSoftForeground
        else -> colors.primarySoftForeground
    }
    // Foreground placed on a solid themeColor fill; every theme other than the three status themes
    // uses primaryForeground.
    val fillContentColor = when (theme) {
        ButtonTheme.DANGER -> colors.destructiveForeground
        ButtonTheme.WARNING -> colors.warningForeground
        ButtonTheme.SUCCESS -> colors.successForeground
        else -> colors.primaryForeground
    }

    // Each type yields a Triple; FILL never has a border. For example, DANGER FILL gives
    // destructive, destructiveForeground and transparent, while LIGHT FILL gives surface,
    // primarySoftForeground and transparent.
    return when (type) {
        ButtonType.FILL -> {
            if (disabled) {
                Triple(
                    first = if (theme == ButtonTheme.DEFAULT) colors.muted else lightColor,
                    second = colors.mutedForeground,
                    third = Color.Transparent,
                )
            } else {
                Triple(
                    first = if (theme == ButtonTheme.LIGHT) lightColor else themeColor,
                    second = when (theme) {
                        ButtonTheme.DEFAULT -> colors.foreground
                        ButtonTheme.LIGHT -> softTextColor
                        else -> fillContentColor
                    },
                    third = Color.Transparent,
                )
            }
        }
        // OUTLINE always uses the surface container and the shared border color whatever the
        // theme; only the content color varies, taking foreground for DEFAULT and the soft color
        // otherwise.
        ButtonType.OUTLINE -> {
            if (disabled) {
                Triple(
                    first = colors.surface,
                    second = colors.mutedForeground,
                    third = colors.mutedForeground,
                )
            } else {
                Triple(
                    first = colors.surface,
                    second = if (theme == ButtonTheme.DEFAULT) colors.foreground else softTextColor,
                    third = colors.border,
                )
            }
        }
        // TEXT keeps the container and border transparent, so only the content color shows its
        // theme.
        ButtonType.TEXT -> {
            if (disabled) {
                Triple(
                    first = Color.Transparent,
                    second = colors.mutedForeground,
                    third = Color.Transparent,
                )
            } else {
                Triple(
                    first = Color.Transparent,
                    second = if (theme == ButtonTheme.DEFAULT) colors.foreground else softTextColor,
                    third = Color.Transparent,
                )
            }
        }
    }
}
