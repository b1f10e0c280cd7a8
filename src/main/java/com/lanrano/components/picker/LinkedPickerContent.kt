/*
 * Renders a cascading picker panel: a header with cancel and confirm, then a fixed-height wheel
 * area with one wheel per column index below columnNum. The wheels sit over a highlight band and
 * under top and bottom fade masks. Each wheel takes its items and selected index from model. A
 * change is reported to model.onColumnSelected, and for any column but the last it also bumps the
 * caller-owned refreshKey, so every wheel is rebuilt from the model's updated data.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.MaterialDefaults
import com.lanrano.foundation.material.tintedMask
import com.lanrano.foundation.material.verticalBrush
import com.lanrano.theme.Colors
import com.lanrano.theme.Shapes
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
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
import com.tencent.kuikly.compose.ui.unit.dp

/** 联动选择器的面板内容，支持联动列数据刷新。 */
internal class LinkedPickerContent(
    private val colors: Colors,
    private val title: String,
    private val onCancel: () -> Unit,
    private val onConfirm: (List<String>) -> Unit,
    private val model: LinkedPickerModel,
    private val shapes: Shapes,
    private val refreshKey: MutableState<Int>,
    private val columnNum: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().background(colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The lambda reads model.selectedData only when tapped, so confirm reports the
            // selection at that moment rather than at composition.
            val handleConfirm: () -> Unit = remember(onConfirm, model) {
                {
                    onConfirm(model.selectedData)
                }
            }
            PickerHeader(title, onCancel, handleConfirm)
            // Children draw in order: the band first, behind the wheels, and the fade masks last,
            // on top.
            Box(modifier = Modifier.fillMaxWidth().height(ControlGeometry.pickerWheelHeight), contentAlignment = Alignment.TopStart) {
                // Centred band one item tall that marks the selected row behind the wheels.
                Box(
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth()
                        .padding(horizontal = Spacing.lg).height(ControlGeometry.pickerItemHeight).clip(shapes.md)
                        .background(colors.muted),
                )
                // Changing refreshKey.value discards and recreates everything inside, so wheels
                // drop their own scroll state and re-read data and indices from the model.
                key(refreshKey.value) {
                    Row(
                        modifier = Modifier.fillMaxSize()
                            .padding(horizontal = Spacing.xxl),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (columnIndex in 0 until columnNum) {
                            val columnData = model.getColumnData(columnIndex)
                            val selectedIndex = model.getSelectedIndex(columnIndex)
                            // An empty column gets no wheel at all, and the remaining weighted
                            // wheels share the width.
                            if (columnData.isNotEmpty()) {
                                // Including the data hash gives a column a fresh wheel whenever
                                // its items change, even without a refreshKey bump.
                                key(columnIndex, columnData.hashCode()) {
                                    // Clamping keeps the start index inside the list, for example
                                    // 5 becomes 2 and -1 becomes 0 for three items. Because empty
                                    // lists are skipped, the upper bound is never negative.
                                    WheelPickerColumn(
                                        columnData,
                                        selectedIndex.coerceIn(0, columnData.size - 1),
                                        remember(model, columnIndex, columnNum) {
                                            { index: Int ->
                                                model.onColumnSelected(columnIndex, index)
                                                // Only the last column's choice skips the rebuild. A
                                                // change in any earlier column may alter the columns
                                                // after it.
                                                if (columnIndex < columnNum - 1) {
                                                    refreshKey.value += 1
                                                }
                                            }
                                        },
                                        Modifier.weight(1f),
                                    )
                                }
                            }
                        }
                    }
                }
                // Top fade, tinted from the theme surface colour, softens rows entering the wheel
                // area.
                Box(
                    modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()
                        .height(ControlGeometry.pickerFadeHeight).background(verticalBrush(tintedMask(MaterialDefaults.pickerTopMask, Theme.colors.surface))),
                )
                // Bottom fade mirrors the top one over the lower edge.
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                        .height(ControlGeometry.pickerFadeHeight).background(verticalBrush(tintedMask(MaterialDefaults.pickerBottomMask, Theme.colors.surface))),
                )
            }
            // Fixed gap below the wheel area.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
