/*
 * Draws a row of stars for a rating, turns taps into new ratings and can show a label after the
 * stars. Rate clamps the value and asks starFraction how much of each star to fill. Each
 * interactive Star reports which half was tapped, and nextRateValue turns that into the value
 * passed to onValueChange; the caller must store it and pass it back as value. rateText and
 * RateWithDescription both pick a tier by rounding the value up and subtracting one.
 * RateWithDescription and RateDisplay wrap Rate with some parameters fixed.
 */
package com.lanrano.components.rate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.lanrano.components.icon.IconSource
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.filled
import com.lanrano.components.icon.star
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.i18n.formatArgs
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.requiredHeight
import com.tencent.kuikly.compose.foundation.layout.requiredSize
import com.tencent.kuikly.compose.foundation.layout.requiredWidth
import com.tencent.kuikly.compose.foundation.layout.wrapContentSize
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clipToBounds
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.role
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.unit.Dp
import kotlin.math.ceil
import kotlin.math.round

/**
 * Rate —— 评分（半星、只读、描述等）。
 *
 * 受控组件：外部用 [value] 驱动、[onValueChange] 回写。半星用 [Modifier.wrapContentSize] + [clipToBounds]
 * 裁剪填充星实现。
 *
 * @param value 当前评分。
 * @param onValueChange 评分变化回调（点按星时回传新值）；为 null 或 [readonly] 时整体不可交互。
 * @param count 星的总数。
 * @param allowHalf 是否允许半星。
 * @param allowClear 再次点选当前值是否清空为 0。
 * @param readonly 只读展示（不响应点击，仅按 [value] 渲染）。
 * @param icon 自定义选中图标源（null 用填充星形）。
 * @param emptyIcon 自定义未选图标源（null 同 [icon]，靠轨道色区分）。
 * @param size 星星尺寸。
 * @param gap 星星间距。
 * @param enabled 是否启用；false 时星降权、按 disabledOpacity，且不响应点击。
 * @param showText 显示当前值文案（数字或 [texts] 中的对应项）。
 * @param texts 评分文案（与 [value] 一一对应 1..count：如 1 分「很差」~ 5 分「很好」）；非 null 且当前值命中时
 *   替代数字。例：
 *   ```
 *   Rate(value = r, onValueChange = { r = it }, showText = true,
 *        texts = listOf("很差", "较差", "一般", "较好", "很好"))
 *   ```
 * @param activeColor 选中颜色；默认 [Color.Unspecified] 接主题 warning 色。
 */
@Composable
fun Rate(
    value: Float,
    onValueChange: ((Float) -> Unit)? = null,
    modifier: Modifier = Modifier,
    count: Int = 5,
    allowHalf: Boolean = false,
    allowClear: Boolean = false,
    readonly: Boolean = false,
    icon: IconSource? = null,
    emptyIcon: IconSource? = null,
    size: Dp = ControlGeometry.rateStarSize,
    gap: Dp = ControlGeometry.rateStarGap,
    enabled: Boolean = true,
    showText: Boolean = false,
    texts: List<String>? = null,
    activeColor: Color = Color.Unspecified,
) {
    val colors = Theme.colors
    // Taps are wired only when all three conditions hold. Otherwise every star gets a null onTap,
    // so it has no pointer handling and no Button role.
    val interactive = enabled && !readonly && onValueChange != null
    // Clamping keeps the fill and the text within 0..count: a value of 7 with count 5 draws five
    // full stars and shows "5". count must not be negative, since coerceIn throws when its upper
    // bound is below its lower bound.
    val clamped = value.coerceIn(0f, count.toFloat())
    // Color.Unspecified stands for "not set", so any other colour, including a transparent one,
    // replaces the theme warning colour.
    val activeTint = if (activeColor != Color.Unspecified) activeColor else colors.warning
    // 空星轨道色：mutedForeground 按 ratingTrackOpacity 淡化，仍为 Theme 令牌。
    val trackTint = colors.mutedForeground.copy(alpha = FeedbackDefaults.ratingTrackOpacity)
    // 选中图标与轨道图标默认都用填充星；半星用裁剪填充实星表达。
    val baseIcon = icon ?: Icons.star.filled
    // emptyIcon falls back to icon before the default star. A custom icon is then drawn in both
    // layers, and only the tint tells filled from empty.
    val baseEmpty = emptyIcon ?: icon ?: Icons.star.filled

    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
        for (i in 0 until count) {
            // Each star's accessible label is its own 1-based score, not the current rating.
            val label = formatArgs(I18n.strings.field.ratingValueFormat, "value" to (i + 1).toString())
            // 该星被填充的比例：未填 0；满 1；allowHalf 时半星区间取 0.5，否则四舍五入为 0 或 1。
            val fraction = starFraction(clamped, i, allowHalf)
            // The lambda is rebuilt whenever value or the callback changes. It passes the
            // unclamped value, so allowClear compares against exactly what the caller supplied.
            // The `!!` cannot fail here because interactive already required a non-null callback.
            val tap: ((Boolean) -> Unit)? = if (!interactive) null else remember(value, onValueChange, i, allowHalf, allowClear) {
                { atStart: Boolean -> onValueChange!!(nextRateValue(value, i, atStart, allowHalf, allowClear)) }
            }
            Star(
                label = label, fraction = fraction, size = size,
                activeIcon = baseIcon, trackIcon = baseEmpty,
                activeColor = activeTint, trackColor = trackTint,
                enabled = enabled, onTap = tap,
            )
        }
        if (showText) {
            // The label uses the clamped value, so an out-of-range value reads as 0 or as count.
            val text = rateText(value = clamped, texts = texts)
            Text(text = text, style = Theme.typography.bodyMedium, color = colors.mutedForeground)
        }
    }
}

/**
 * @param fraction 填充比例（0..1），据此把填充实星裁剪到对应宽度。
 */
@Composable
private fun Star(
    label: String,
    fraction: Float,
    size: Dp,
    activeIcon: IconSource,
    trackIcon: IconSource,
    activeColor: Color,
    trackColor: Color,
    enabled: Boolean,
    onTap: ((Boolean) -> Unit)?,
) {
    // 按压为一次性反馈：手指按下即置 true，松开（或抬起取消）即置 false，过渡由 pressScale 驱动。
    var pressed by remember { mutableStateOf(false) }
    // pointerInput restarts its gesture block when size or onTap changes. Because the tap lambda
    // is rebuilt for each new value, every rating change restarts detection.
    val pointer = if (onTap == null) Modifier else Modifier.pointerInput(size, onTap) {
        // Inside this block, this.size is the measured pixel size of the star box, not the Dp
        // parameter. A tap exactly on the midpoint counts as the left half. onPress clears pressed
        // once tryAwaitRelease returns, whether the press was released or cancelled.
        detectTapGestures(
            onPress = { pressed = true; tryAwaitRelease(); pressed = false },
            // 点在左半区即视为半星点选
            onTap = { offset -> onTap(offset.x <= this.size.width / 2f) },
        )
    }
    // The track icon is drawn first and the clipped fill on top of it, so the fill covers the left
    // fraction of the track.
    Box(
        modifier = Modifier
            .requiredSize(size)
            // 按压缩放反馈。
            .pressScale(pressed)
            .then(pointer)
            .semantics { contentDescription = label; if (onTap != null) role = Role.Button },
    ) {
        // 空星轨道（低透明度，提示未填部分），用 [trackIcon] 绘制。
        Icon(
            trackIcon, tint = if (enabled) trackColor else trackColor.copy(alpha = trackColor.alpha * FeedbackDefaults.disabledOpacity), size = size,
        )
        // 填充实星按 fraction 裁剪宽度渲染——半星即裁一半，整星 fraction=1 全量。用 [clipToBounds]：
        // [requiredWidth] 只量裁 layout 布局区但 placeable 仍按全尺寸绘制，[clipToBounds] 真裁绘制区。
        if (fraction > 0f) {
            // Example: size 24dp with fraction 0.5 gives a 12dp box. The inner icon stays 24dp
            // wide and anchored to the start, so only its left half is drawn.
            Box(Modifier.requiredWidth(size * fraction).requiredHeight(size).clipToBounds()) {
                // 禁用态透明度降为 disabledOpacity，不影响启用。
                Icon(
                    activeIcon,
                    // 满尺寸容器内居左，配合父 [clipToBounds] 按 fraction 裁剪宽度。
                    modifier = Modifier.wrapContentSize(Alignment.CenterStart, unbounded = true),
                    tint = if (enabled) activeColor else activeColor.copy(alpha = FeedbackDefaults.disabledOpacity), size = size,
                )
            }
        }
    }
}

/** 第 [index] 星按当前 [value] 的填充比例（0..1）；[allowHalf] 时按半星量化（0 / 0.5 / 1）。纯函数，可测。 */
internal fun starFraction(value: Float, index: Int, allowHalf: Boolean): Float {
    // raw is how far the value reaches into this star. For value 3.5, index 3 gives 0.5, index 2
    // gives 1 and index 4 gives 0.
    val raw = (value - index).coerceIn(0f, 1f)
    // With allowHalf, raw is rounded to the nearest half: 0.3 becomes round(0.6)/2 = 0.5, and 0.2
    // becomes 0. kotlin.math.round sends ties to even, so 0.25 gives 0 and 0.75 gives 1. Without
    // allowHalf, anything from 0.5 up fills the whole star, so 3.5 shows four full stars.
    return if (allowHalf) round(raw * 2f) / 2f else if (raw >= 0.5f) 1f else 0f
}

/**
 * 点星后的新评分。[allowHalf] 时左半区取 index+0.5、右半区取 index+1；不允许半星时恒取 index+1。
 * [allowClear] 且点击当前值时归 0。纯函数，可测。
 */
internal fun nextRateValue(current: Float, index: Int, atStart: Boolean, allowHalf: Boolean, allowClear: Boolean): Float {
    // Example: at index 2 with allowHalf, the left half gives 2.5 and the right half gives 3.
    // Without allowHalf, atStart is ignored and the result is always index + 1.
    val candidate = index + if (allowHalf && atStart) 0.5f else 1f
    // Only a tap that yields exactly the current value clears it. Tapping the other half of the
    // same star gives the other half-value instead of 0.
    return if (allowClear && current == candidate) 0f else candidate
}

/**
 * 评分文案：当前值（向上取整得档位下标）命中 [texts] 即返它，否则退回数字（整数无尾小数）。
 * [texts] 与分值一一对应（index 0 = 1 分）；越界 / null 退回数字。纯函数，可测。
 */
internal fun rateText(value: Float, texts: List<String>?): String {
    // Rounding up maps 3.5 to tier 3 (the fourth entry) and 3.0 to tier 2. A value of 0 gives -1,
    // which is outside any list, so the number is shown instead.
    val tier = ceil(value).toInt() - 1
    return if (texts != null && tier in texts.indices) texts[tier] else {
        val num = value.toInt()
        // Whole values print without a trailing ".0", so 4f gives "4" while 3.5f gives "3.5".
        if (value == num.toFloat()) num.toString() else value.toString()
    }
}

/**
 * RateWithDescription —— 带描述评分（图体 + 文案）。
 *
 * 在 [Rate] 下方以 Medium 字重显示当前档位描述（如「优秀」）。外壳 = [Column]。
 *
 * @param descriptions 每档描述（与 [Rate] 分值一一对应，index 0 = 第 1 档）；值=0 或越界时不显示。
 */
@Composable
fun RateWithDescription(
    value: Float,
    onValueChange: ((Float) -> Unit)? = null,
    modifier: Modifier = Modifier,
    count: Int = 5,
    allowHalf: Boolean = false,
    enabled: Boolean = true,
    descriptions: List<String> = I18n.strings.guide.rateDescriptions,
) {
    val colors = Theme.colors
    // The inner Rate gets no modifier, so size and padding apply to the whole column. readonly,
    // allowClear and showText stay at their defaults.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Spacing.sm), horizontalAlignment = Alignment.CenterHorizontally) {
        Rate(value = value, onValueChange = onValueChange, count = count, allowHalf = allowHalf, enabled = enabled)
        // This uses the same tier rule as rateText, but on the unclamped value. A value of 0, or a
        // tier outside descriptions, shows no description line.
        val tier = ceil(value).toInt() - 1
        val desc = if (tier in descriptions.indices) descriptions[tier] else null
       if (desc != null) Text(text = desc, style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium), color = colors.foreground)
    }
}

/**
 * 只读评分展示。
 *
 * 即 [Rate] 的 `readonly = true`、`enabled = false` 便捷封装：星不可点、按 [value] 渲染半星 / 整星。示例：
 * ```
 * RateDisplay(value = 3.5f)   // 渲染 3 满星 + 1 半星 + 1 空星
 * ```
 *
 * @param value 展示评分（按半星对齐）。
 * @param count 星总数（默认 5）。
 * @param size 星尺寸；默认沿用 [ControlGeometry.rateStarSizeCompact]（展示态偏紧凑、与表单 Rate 区分）。
 * @param showValue 是否在星右侧显示数字。
 */
@Composable
fun RateDisplay(
    value: Float,
    modifier: Modifier = Modifier,
    count: Int = 5,
    size: Dp = ControlGeometry.rateStarSizeCompact,
    showValue: Boolean = true,
) {
    // enabled = false dims both star layers by disabledOpacity. allowHalf = true makes 3.5 render
    // as three full stars, one half star and one empty star, as starFraction computes.
    Rate(value = value, modifier = modifier, count = count, allowHalf = true, readonly = true, size = size, enabled = false, showText = showValue)
}
