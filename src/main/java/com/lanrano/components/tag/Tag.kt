/*
 * Renders a compact label whose dimensions, colors, optional leading icon and optional close
 * control come from a size, a theme and a variant. The size selects a token set, a corner shape
 * and a text style. The theme resolves an accent color, a soft fill and two content colors. The
 * variant then decides which of those go to the background, the text and the border. Everything is
 * applied through one modifier chain on an outer Box, which holds a Row of icon, text and close
 * control.
 */
package com.lanrano.components.tag

import androidx.compose.runtime.Composable
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.tag.TagSizeTokens
import com.lanrano.foundation.typography.TextStyle
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.lerp
import com.tencent.kuikly.compose.ui.text.font.FontWeight

/**
 * The close control appears only when closable is true and onClose is non-null. disabled applies
 * disabledAppearance and turns off both click handlers, but it still shows the icon and the close
 * control.
 */
@Composable
fun Tag(
    text: String,
    modifier: Modifier = Modifier,
    theme: TagTheme = TagTheme.DEFAULT,
    size: TagSize = TagSize.MEDIUM,
    variant: TagVariant = TagVariant.LIGHT,
    closable: Boolean = false,
    disabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes

    val tagTokens = when (size) {
        TagSize.SMALL -> TagSizeTokens.Small
        TagSize.MEDIUM -> TagSizeTokens.Medium
        TagSize.LARGE -> TagSizeTokens.Large
    }
    val tagShape = when (size) {
        TagSize.SMALL -> shapes.md
        TagSize.MEDIUM -> shapes.controlLarge
        TagSize.LARGE -> shapes.xl
    }

    // Resolve theme color
    val (accentColor, softColor) = when (theme) {
        // DEFAULT uses secondary for both accent and soft, so its DARK and LIGHT variants share a
        // background. Every other theme's soft color is its accent at alpha tagSoftOpacity.
        TagTheme.DEFAULT -> Pair(colors.secondary, colors.secondary)
        TagTheme.SUCCESS -> Pair(colors.success, colors.success.copy(alpha = FeedbackDefaults.tagSoftOpacity))
        TagTheme.WARNING -> Pair(colors.warning, colors.warning.copy(alpha = FeedbackDefaults.tagSoftOpacity))
        TagTheme.PRIMARY -> Pair(colors.primary, colors.primary.copy(alpha = FeedbackDefaults.tagSoftOpacity))
        TagTheme.DANGER -> Pair(colors.destructive, colors.destructive.copy(alpha = FeedbackDefaults.tagSoftOpacity))
    }
    val darkContentColor = when (theme) {
        TagTheme.DEFAULT -> colors.secondaryForeground
        TagTheme.SUCCESS -> colors.successForeground
        TagTheme.WARNING -> colors.warningForeground
        TagTheme.PRIMARY -> colors.primaryForeground
        TagTheme.DANGER -> colors.destructiveForeground
    }
    // For the LIGHT variant, lerp blends the accent toward foreground by the given fraction: 0
    // keeps the accent and 1 gives the foreground. The else branch covers PRIMARY and DANGER,
    // which share tagAccentForegroundMix.
    val lightContentColor = when (theme) {
        TagTheme.DEFAULT -> colors.secondaryForeground
        TagTheme.SUCCESS -> lerp(accentColor, colors.foreground, FeedbackDefaults.tagSuccessForegroundMix)
        TagTheme.WARNING -> lerp(accentColor, colors.foreground, FeedbackDefaults.tagWarningForegroundMix)
        else -> lerp(accentColor, colors.foreground, FeedbackDefaults.tagAccentForegroundMix)
    }

    // Destructured in order as background, content (text and close icon) and border. Only OUTLINE
    // uses the border color.
    val (bgColor, contentColor, borderColor) = when (variant) {
        TagVariant.DARK -> Triple(accentColor, darkContentColor, Color.Transparent)
        TagVariant.LIGHT -> Triple(softColor, lightContentColor, Color.Transparent)
        // OUTLINE has a transparent fill and an accent-colored border. The text uses the accent
        // too, except under DEFAULT, where it falls back to foreground.
        TagVariant.OUTLINE -> Triple(Color.Transparent, if (theme == TagTheme.DEFAULT) colors.foreground else accentColor, accentColor)
    }

    // Order matters here. clip comes before background so the fill follows tagShape. The border
    // reuses the same shape. clickable comes before padding, so the horizontal padding is part of
    // the tap area. The height is fixed by tokens, so the content has to fit within it.
    val tagModifier = modifier
        .disabledAppearance(disabled)
        .height(tagTokens.height)
        .clip(tagShape)
        .background(bgColor)
        .then(if (variant == TagVariant.OUTLINE) Modifier.border(BorderWidth.thin, borderColor, tagShape) else Modifier)
        .then(
            if (onClick != null) Modifier.clickable(enabled = !disabled, onClick = onClick)
            else Modifier
        )
        .padding(horizontal = tagTokens.paddingHorizontal)

    Box(modifier = tagModifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading icon
            if (icon != null) {
                // The icon sits in a fixed iconBoxSize box aligned to its top-start corner. The xs
                // spacer is only emitted when an icon exists, so an icon-less tag starts directly
                // with text.
                Box(
                    modifier = Modifier.size(tagTokens.iconBoxSize),
                    contentAlignment = Alignment.TopStart,
                ) {
                    icon()
                }
                Spacer(modifier = Modifier.width(Spacing.xs))
            }

            // Tag text
            val textStyle: TextStyle = when (size) {
                TagSize.SMALL -> Theme.typography.bodyExtraSmall
                TagSize.MEDIUM -> Theme.typography.bodySmall
                TagSize.LARGE -> Theme.typography.bodyMedium
            }
            // maxLines = 1 keeps the label on a single line inside the fixed token height. The
            // style's weight is forced to Medium at every size.
            Text(
                text = text,
                style = textStyle.copy(fontWeight = FontWeight.Medium),
                color = contentColor,
                maxLines = 1,
            )

            // Closable X
            if (closable && onClose != null) {
                Spacer(modifier = Modifier.width(Spacing.xs))
                // The close control has its own clickable, separate from the tag-level onClick.
                Box(
                    modifier = Modifier
                        .size(tagTokens.iconBoxSize)
                        .clickable(enabled = !disabled, onClick = onClose),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Tinted with contentColor so the close icon matches the text in every theme
                    // and variant.
                    Icon(
                        name = "x",
                        size = tagTokens.iconSize,
                        tint = contentColor,
                    )
                }
            }
        }
    }
}
