/*
 * Builds a bottom-sheet picker: a sheet with a cancel/title/confirm header above caller content, a
 * wheel area that lays out N columns between a highlight band and fade masks, and a single
 * scrolling wheel column. WheelPickerColumn pads its list with blank rows so every real row can
 * reach the middle. It keeps the selected index in local state and reports changes after taps or
 * once scrolling settles. Snapping asks wheelSnapIndex to turn the first visible row and its pixel
 * offset into a clamped target.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue

import com.lanrano.components.bottomsheet.BottomSheet
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.interaction.disabledAppearance
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialDefaults
import com.lanrano.foundation.material.tintedMask
import com.lanrano.foundation.material.verticalBrush
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.RowScope
import com.tencent.kuikly.compose.foundation.layout.fillMaxHeight
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.lazy.LazyColumn
import com.tencent.kuikly.compose.foundation.lazy.itemsIndexed
import com.tencent.kuikly.compose.foundation.lazy.rememberLazyListState
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.platform.LocalDensity

import kotlinx.coroutines.launch

/**
 * Shows the header over the caller's content while visible is true. onDismiss goes to the sheet
 * host, but onCancel and onConfirm are only attached to the header labels, so closing the sheet
 * after either one is left to the caller.
 */
@Composable
internal fun PickerSheet(
    visible: Boolean,
    title: String?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    BottomSheet.Host(visible = visible, onDismiss = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Theme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PickerHeader(title = title, onCancel = onCancel, onConfirm = onConfirm, confirmEnabled = confirmEnabled)
            content()
        }
    }
}

/** 滚轮区：选中格底板 + 等宽列（SpaceEvenly 均布 N 列）+ 顶/底渐隐遮罩。 */
@Composable
internal fun PickerWheels(
    columnCount: Int,
    column: @Composable RowScope.(Int) -> Unit,
) {
    val colors = Theme.colors
    // Children draw in order: the muted band sits under the column text, and the two fade masks
    // are drawn over it.
    Box(
        modifier = Modifier.fillMaxWidth().height(ControlGeometry.pickerWheelHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // 选中格底板（画在文字之下）
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = Spacing.lg)
                .height(ControlGeometry.pickerItemHeight)
                .clip(Theme.shapes.md)
                .background(colors.muted),
        )
        // 等宽列：不设权重，由 SpaceEvenly 均分
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.xxl),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Each column lambda runs in RowScope and gets its index from 0 until columnCount. A
            // count of zero leaves only the band and the masks.
            for (i in 0 until columnCount) column(i)
        }
        // 顶/底渐隐遮罩（按主题 surface 着色）
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(ControlGeometry.pickerFadeHeight)
                .background(verticalBrush(tintedMask(MaterialDefaults.pickerTopMask, colors.surface))),
        )
        // Composed after the Row, so this bottom mask and the top mask above it both cover the
        // text near the edges.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(ControlGeometry.pickerFadeHeight)
                .background(verticalBrush(tintedMask(MaterialDefaults.pickerBottomMask, colors.surface))),
        )
    }
}

/**
 * The cancel label sits on the left and confirm on the right. The title is centered in the
 * weighted middle box, and a null title leaves that box empty.
 */
@Composable
internal fun PickerHeader(
    title: String?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    confirmEnabled: Boolean = true,
) {
    val colors = Theme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ControlGeometry.controlLarge)
            .padding(horizontal = Spacing.lg),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each label owns its interaction source, so its pressed state drives pressScale while the
        // ripple indication stays off.
        val cancelSrc = remember { MutableInteractionSource() }
        val cancelPressed by cancelSrc.collectIsPressedAsState()
        Text(
            I18n.strings.common.cancel,
            modifier = Modifier.pressScale(cancelPressed)
                .clickable(interactionSource = cancelSrc, indication = null, onClick = onCancel),
            style = Theme.typography.bodyLarge,
            color = colors.mutedForeground,
        )
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            if (title != null) {
                Text(title, style = Theme.typography.titleMedium, color = colors.foreground)
            }
        }
        val confirmSrc = remember { MutableInteractionSource() }
        val confirmPressed by confirmSrc.collectIsPressedAsState()
        // When confirmEnabled is false, the label is dimmed and also made non-clickable, so
        // onConfirm cannot fire.
        Text(
            I18n.strings.common.ok,
            modifier = Modifier.pressScale(confirmPressed)
                .disabledAppearance(!confirmEnabled)
                .clickable(
                    interactionSource = confirmSrc,
                    indication = null,
                    enabled = confirmEnabled,
                    onClick = onConfirm,
                ),
            style = Theme.typography.bodyLarge,
            color = colors.primarySoftForeground,
        )
    }
}

/**
 * 滚轮区的单列滚动选择器：
 * LazyColumn + 前后各 visible / 2 个空白填充项，使**真实选项能滚到中线**；
 * 滚动停止后 animateScrollToItem 吸附到最近整格并通知选中项。
 * 选中项着 foreground，其余 mutedForeground。
 */
@Composable
internal fun WheelPickerColumn(
    items: List<String>,
    initialIndex: Int,
    onSelectedChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing. This also keeps the coerceIn calls on items.indices below from
    // getting an empty range, which would throw.
    if (items.isEmpty()) return
    val colors = Theme.colors
    val itemHeight = ControlGeometry.pickerItemHeight
    // The height of one row in pixels, which the snap rule uses to judge whether the top row has
    // moved past half a row.
    val itemPx = with(LocalDensity.current) { itemHeight.toPx() }
    // The effects and click lambdas below outlive recompositions, and reading through
    // latestOnSelectedChange always calls the newest callback.
    val latestOnSelectedChange by rememberUpdatedState(onSelectedChange)
    val visible = 5
    val pad = visible / 2
    // With pad = 2 blank rows on each side, padded index i + 2 holds real item i. Scrolling the
    // list to index i therefore puts item i two rows below the top, which is the middle of a
    // five-row window. For the same reason, initialIndex can serve directly as the first visible
    // padded index.
    val paddedItems = remember(items) { List(pad) { "" } + items + List(pad) { "" } }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    val scope = rememberCoroutineScope()
    // 当前选中的真实项下标
    var lastSelected by remember { mutableStateOf(initialIndex.coerceIn(items.indices)) }
    // 列表就地更换时（rememberLazyListState 只在首创取 initialIndex）按新列表重锚当前值
    LaunchedEffect(initialIndex, items) {
        // The index is clamped the same way as lastSelected; for example, 12 with 10 items becomes
        // 9. The list only scrolls when this differs from the current selection.
        val idx = initialIndex.coerceIn(items.indices)
        if (idx != lastSelected) {
            lastSelected = idx
            listState.scrollToItem(idx)
        }
    }
    // 惯性末端吸附：停止后吸附到最近「中线所在项」
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            val offset = listState.firstVisibleItemScrollOffset
            // firstVisibleItemIndex is a padded index, and because of the padding it equals the
            // real index shown in the middle. The result is clamped to 0..items.size-1, so a blank
            // row is never chosen.
            val target = wheelSnapIndex(
                listState.firstVisibleItemIndex, offset, itemPx, items.size,
            )
            // The animation is skipped when the list already rests exactly on a row, so settling
            // after a snap does not start another one.
            if (target != listState.firstVisibleItemIndex || offset != 0) {
                listState.animateScrollToItem(target)
            }
            // The callback fires only on a real change. A tap has already set lastSelected, so the
            // settle after it does not report the same selection twice.
            if (target != lastSelected && target in items.indices) {
                lastSelected = target
                latestOnSelectedChange(target)
            }
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = listState,
        contentPadding = PaddingValues(vertical = Spacing.none),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        itemsIndexed(paddedItems) { paddedIdx, label ->
            val itemIdx = paddedIdx - pad
            // Blank padding rows fall outside items.indices, so they get no click and always use
            // the muted color.
            val isPad = itemIdx !in items.indices
            // 点选：点到哪项即选中该项并滚到中线
            val itemModifier = Modifier
                .height(itemHeight).fillMaxWidth()
                .clickable(enabled = !isPad) {
                    lastSelected = itemIdx
                    latestOnSelectedChange(itemIdx)
                    // The selection and the callback are already done; scrolling to padded index
                    // itemIdx then brings real item itemIdx to the middle.
                    scope.launch { listState.animateScrollToItem(itemIdx) }
                }
            Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
                Text(
                    label,
                    style = Theme.typography.titleLarge,
                    color = if (!isPad && itemIdx == lastSelected) colors.foreground else colors.mutedForeground,
                )
            }
        }
    }
}

/** 吸附目标项（惯性停止后）：首项偏移不超过半格时吸当前项，否则吸下一项，钳到数据范围。 */
internal fun wheelSnapIndex(index: Int, offset: Int, itemPixels: Float, count: Int): Int {
    require(count > 0 && itemPixels > 0f)
    // Example: index 3, offset 30 px, itemPixels 48 gives 30 > 24, so the target is 4, while an
    // offset of exactly 24 stays at 3. Index 9 with offset 40 and count 10 gives 10, which is
    // clamped to 9.
    val target = index + if (offset > itemPixels / 2f) 1 else 0
    return target.coerceIn(0, count - 1)
}
