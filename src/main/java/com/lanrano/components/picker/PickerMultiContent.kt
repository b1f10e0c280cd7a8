/*
 * Builds the body of a multi-column wheel picker as a composable lambda: a header with cancel and
 * confirm, then a fixed-height area that stacks a selection band, a row of wheel columns and two
 * edge fade masks. Each non-empty inner list of data becomes one column, and selectedIndexes sets
 * where it starts. Scrolling a column writes its index into the shared currentIndexes snapshot
 * list. Confirm hands a copy of that list to onConfirm. The caller owns currentIndexes and must
 * size it to the number of columns, because writes past its end are dropped.
 */
package com.lanrano.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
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

// ============================================
// Picker 内容构建器
// ============================================

internal class PickerMultiContent(
    private val colors: Colors,
    private val title: String,
    private val onCancel: () -> Unit,
    private val onConfirm: (List<Int>) -> Unit,
    private val currentIndexes: SnapshotStateList<Int>,
    private val shapes: Shapes,
    private val data: List<List<String>>,
    private val selectedIndexes: List<Int>,
) : @Composable () -> Unit {

    /**
     * Because the class implements a composable () -> Unit, an instance can be passed wherever
     * picker content is expected, and this method is that content.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().background(colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // toList copies the live state list at click time, so onConfirm gets a plain list that
            // later scrolling cannot change. The lambda is rebuilt only when onConfirm or the list
            // instance changes.
            val onConfirmClick = remember(onConfirm, currentIndexes) { { onConfirm(currentIndexes.toList()) } }
            PickerHeader(title, onCancel, onConfirmClick)

            // Children draw in order, so the band sits behind the wheels and the masks sit on top.
            // The band is centred and one item high, so it lines up with the middle row of the
            // wheel area.
            Box(
                modifier = Modifier.fillMaxWidth().height(ControlGeometry.pickerWheelHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                // 选中区域指示器
                Box(
                    modifier =
                        Modifier.align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.lg)
                            .height(ControlGeometry.pickerItemHeight)
                            .clip(shapes.md)
                            .background(colors.muted),
                )

                // 滚轮选择器
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.xxl),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // colIndex also counts empty columns, which render nothing. Each index in
                    // currentIndexes therefore still matches a position in data, even when fewer
                    // wheels are shown.
                    data.forEachIndexed { colIndex, columnData ->
                        if (columnData.isNotEmpty()) {
                            // A missing entry falls back to 0, and an out-of-range one is clamped:
                            // for selectedIndexes [5] and a 3-item column, 5 becomes 2. The
                            // isNotEmpty check keeps the range 0..size-1 valid.
                            val initialIndex = selectedIndexes.getOrElse(colIndex) { 0 }
                                .coerceIn(0, columnData.size - 1)
                            // initialIndex only positions the wheel; currentIndexes is not seeded
                            // here and changes only through onSelectedChange.
                            WheelPickerColumn(
                                items = columnData,
                                initialIndex = initialIndex,
                                onSelectedChange = remember(colIndex, currentIndexes) { { index: Int ->
                                    if (colIndex < currentIndexes.size) {
                                        // Writes only replace existing slots and never grow the
                                        // list. If currentIndexes is shorter than data, changes in
                                        // later columns are silently dropped.
                                        currentIndexes[colIndex] = index
                                    }
                                } },
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }

                // 顶部渐变遮罩
                Box(
                    modifier =
                        Modifier.align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .height(ControlGeometry.pickerFadeHeight)
                            .background(
                                verticalBrush(tintedMask(MaterialDefaults.pickerTopMask, Theme.colors.surface))
                            ),
                )

                // 底部渐变遮罩
                Box(
                    modifier =
                        Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(ControlGeometry.pickerFadeHeight)
                            .background(
                                verticalBrush(tintedMask(MaterialDefaults.pickerBottomMask, Theme.colors.surface))
                            ),
                )
            }

            // Adds a fixed 20dp gap below the wheel area, closing the column.
            Spacer(Modifier.height(20.dp))
        }
    }
}
