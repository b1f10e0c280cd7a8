/*
 * Segmented control track: a muted capsule split into equal segments, with a thumb that slides
 * under the selected one. A tap on a segment reports its index; segmentOffset and
 * tabsIndicatorSpring are the geometry and the spring the sliding indicators share.
 */
package com.lanrano.components.segmented

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.Motion
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.animation.core.Animatable
import com.tencent.kuikly.compose.animation.core.AnimationSpec
import com.tencent.kuikly.compose.animation.core.spring
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.layout.onSizeChanged
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * (x, width) in pixels of cell [selectedIndex] among [count] equal cells that share [rowWidthPx]
 * with [gapPx] between neighbours. No cells, no width or index -1 give a zero x.
 */
fun segmentOffset(rowWidthPx: Int, count: Int, gapPx: Float, selectedIndex: Int): Pair<Float, Float> {
    if (count <= 0 || rowWidthPx <= 0) return 0f to 0f
    val width = ((rowWidthPx - gapPx * (count - 1)) / count).coerceAtLeast(0f)
    return selectedIndex.coerceAtLeast(0) * (width + gapPx) to width
}

/** Spring of a sliding tab indicator; null when [motion] is off, so the indicator jumps. */
fun tabsIndicatorSpring(motion: Motion): AnimationSpec<Float>? {
    if (motion.normal <= 0) return null
    val stiffness = FeedbackDefaults.tabsIndicatorStiffness
    return spring(dampingRatio = FeedbackDefaults.tabsIndicatorDamping / (2f * sqrt(stiffness)), stiffness = stiffness)
}

/**
 * [count] equal segments drawn by [content]; the thumb sits under [selectedIndex] (none for -1).
 * A tap calls [onSelect] with the segment's index when [selectable]; [segmentDescription] is the
 * text a screen reader speaks for each segment.
 */
@Composable
fun SegmentedTrack(
    count: Int,
    selectedIndex: Int,
    selectable: Boolean,
    onSelect: (Int) -> Unit,
    segmentDescription: (Int) -> String,
    modifier: Modifier = Modifier,
    content: @Composable (index: Int, selected: Boolean) -> Unit,
) {
    val colors = Theme.colors
    val shape = Theme.shapes.full
    val motion = Theme.motion
    val density = LocalDensity.current
    val rowWidth = remember { mutableStateOf(0) }
    val gapPx = with(density) { ControlGeometry.tabsListGap.toPx() }
    val target = segmentOffset(rowWidth.value, count, gapPx, selectedIndex)
    val thumbX = remember { Animatable(target.first) }
    val placed = remember { mutableStateOf(false) }
    LaunchedEffect(target.first, rowWidth.value) {
        if (rowWidth.value == 0) return@LaunchedEffect
        val spec = tabsIndicatorSpring(motion)
        if (!placed.value || spec == null) {
            thumbX.snapTo(target.first)
            placed.value = true
        } else {
            thumbX.animateTo(target.first, spec)
        }
    }

    Box(modifier = modifier.clip(shape).background(colors.muted).padding(ControlGeometry.tabsListPadding)) {
        if (selectedIndex in 0 until count && rowWidth.value > 0) {
            Box(modifier = Modifier.matchParentSize()) {
                Box(
                    modifier = Modifier
                        .offset { IntOffset(thumbX.value.roundToInt(), 0) }
                        .width(with(density) { target.second.toDp() })
                        .fillMaxHeight()
                        .clip(shape)
                        .background(colors.segment),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().onSizeChanged { rowWidth.value = it.width },
            horizontalArrangement = Arrangement.spacedBy(ControlGeometry.tabsListGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (index in 0 until count) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .choiceSemantics(
                            label = segmentDescription(index),
                            selected = index == selectedIndex,
                            role = Role.Tab,
                            onClick = if (selectable) { { onSelect(index) } } else null,
                        )
                        .clickable(enabled = selectable) { onSelect(index) }
                        .padding(vertical = ControlGeometry.tabsTriggerPaddingBlock, horizontal = Spacing.sm),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index, index == selectedIndex)
                }
            }
        }
    }
}
