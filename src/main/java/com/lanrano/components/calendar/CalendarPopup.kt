/*
 * Shows a bottom-sheet date picker over a full-screen scrim, built around the shared Calendar
 * component. The picker keeps its own single, multiple and range selection state, seeded from the
 * caller's initial values. Every tap in Calendar writes into that state through callbacks, and the
 * state is passed back to Calendar as its initial values on recomposition. The caller's confirm
 * callback for the active type is invoked only on confirmation, and in single mode the confirm
 * button can be replaced by an immediate commit.
 */
package com.lanrano.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.components.button.Button
import com.lanrano.components.button.ButtonTheme
import com.lanrano.components.closebutton.CloseButton
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip

/**
 * 日历浮动层（支持单选、多选、区间）
 *
 * 底部显示的日历选择器，包含标题、日历视图和确认/关闭按钮。
 *
 * 功能：
 * - 支持单选、多选、区间三种模式
 * - 可配置最小/最大日期限制
 * - 确认 / 关闭按钮
 * - 农历支持
 *
 * @param visible 是否可见
 * @param onDismiss 关闭回调
 * @param modifier 修饰符
 * @param title 顶部标题
 * @param type 日历类型（单选/多选/区间）
 * @param initialDate 初始选中日期（单选模式）
 * @param onConfirm 确认回调（单选模式）
 * @param initialDates 初始选中日期列表（多选模式）
 * @param onConfirmMultiple 确认回调（多选模式）
 * @param initialRangeStart 初始开始日期（区间模式）
 * @param initialRangeEnd 初始结束日期（区间模式）
 * @param onConfirmRange 确认回调（区间模式）
 * @param minDate 最小可选日期
 * @param maxDate 最大可选日期
 * @param autoClose 选择后自动关闭
 * @param confirmText 确认按钮文本
 * @param showConfirmButton 是否显示确认按钮
 * @param lunar 是否显示农历
 */
@Composable
fun CalendarPopup(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = I18n.strings.dateTime.selectDateTitle,
    type: CalendarType = CalendarType.Single,
    initialDate: CalendarDate? = null,
    onConfirm: ((CalendarDate) -> Unit)? = null,
    initialDates: List<CalendarDate> = emptyList(),
    onConfirmMultiple: ((List<CalendarDate>) -> Unit)? = null,
    initialRangeStart: CalendarDate? = null,
    initialRangeEnd: CalendarDate? = null,
    onConfirmRange: ((CalendarDate?, CalendarDate?) -> Unit)? = null,
    minDate: CalendarDate? = null,
    maxDate: CalendarDate? = null,
    autoClose: Boolean = true,
    confirmText: String = I18n.strings.common.confirm,
    showConfirmButton: Boolean = true,
    lunar: Boolean = false,
) {
    // Returning before any remember call drops the remembered selection while hidden, so reopening
    // always starts again from the initial values.
    if (!visible) return

    val colors = Theme.colors

    // Internal state for single selection
    val singleDate = remember(initialDate) { mutableStateOf(initialDate) }
    // Internal state for multiple selection
    val multipleDates = remember(initialDates) { mutableStateOf(initialDates) }
    // Internal state for range selection
    val rangeStart = remember(initialRangeStart) { mutableStateOf(initialRangeStart) }
    val rangeEnd = remember(initialRangeEnd) { mutableStateOf(initialRangeEnd) }

    Box(modifier = modifier.fillMaxSize()) {
        // Scrim
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OverlayDefaults.scrimColor)
                .clickable {
                    // With autoClose false, tapping the scrim does nothing, and only the close
                    // button or confirmation can dismiss the sheet.
                    if (autoClose) onDismiss()
                },
        )

        // Sheet content at bottom
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(OverlayDefaults.sheetShape)
                .background(colors.surface)
                .padding(Spacing.lg),
        ) {
            // Header row: title + close button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    style = Theme.typography.titleMedium,
                    color = colors.foreground,
                )
                // Closing never invokes any confirm callback, so the pending selection is
                // discarded.
                CloseButton(onClick = onDismiss)
            }

            Spacer(modifier = Modifier.height(Spacing.lg))

            // Calendar content
            val onSingleSelect = remember(singleDate, autoClose, onConfirm, showConfirmButton, onDismiss) {
                { date: CalendarDate ->
                    singleDate.value = date
                    if (!showConfirmButton) {
                        onConfirm?.invoke(date)
                        if (autoClose) onDismiss()
                    }
                }
            }
            // Multiple and range changes are only stored, never reported directly, so these modes
            // report to the caller only through the confirm button.
            val onMultiSelect = remember(multipleDates) {
                { dates: List<CalendarDate> -> multipleDates.value = dates }
            }
            val onRangeSelect = remember(rangeStart, rangeEnd) {
                { start: CalendarDate?, end: CalendarDate? ->
                    rangeStart.value = start
                    rangeEnd.value = end
                }
            }

            // Calendar gets the current internal state as its initial values, so each selection it
            // reports comes back to it on the next recomposition.
            Calendar(
                type = type,
                initialDate = singleDate.value,
                onDateSelected = onSingleSelect,
                initialDates = multipleDates.value,
                onMultiDateSelected = onMultiSelect,
                initialRangeStart = rangeStart.value,
                initialRangeEnd = rangeEnd.value,
                onRangeSelected = onRangeSelect,
                minDate = minDate,
                maxDate = maxDate,
                lunar = lunar,
            )

            // Confirm button
            if (showConfirmButton) {
                Spacer(modifier = Modifier.height(Spacing.lg))
                // The callbacks are remember keys so the click lambda is rebuilt when the caller
                // passes new ones. The state holders are read at click time, so the latest
                // selection is always reported.
                val onConfirmClick = remember(type, singleDate, multipleDates, rangeStart, rangeEnd, autoClose, onConfirm, onConfirmMultiple, onConfirmRange, onDismiss) {
                    {
                        when (type) {
                            CalendarType.Single -> {
                                // If no single date is chosen, onConfirm is skipped, but the sheet
                                // still closes when autoClose is true.
                                singleDate.value?.let { onConfirm?.invoke(it) }
                            }
                            CalendarType.Multiple -> {
                                onConfirmMultiple?.invoke(multipleDates.value)
                            }
                            CalendarType.Range -> {
                                // Either range end may be null, for example after only a start
                                // date has been tapped, and it is passed through unchanged.
                                onConfirmRange?.invoke(rangeStart.value, rangeEnd.value)
                            }
                        }
                        // Dismissal runs after the type's callback, so the caller sees the
                        // selection before onDismiss.
                        if (autoClose) onDismiss()
                    }
                }
                Button(
                    text = confirmText,
                    onClick = onConfirmClick,
                    modifier = Modifier.fillMaxWidth(),
                    theme = ButtonTheme.PRIMARY,
                )
            }

            // Keeps bottom padding below the last element whether or not the confirm button is
            // shown.
            Spacer(modifier = Modifier.height(Spacing.lg))
        }
    }
}
