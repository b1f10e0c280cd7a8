/*
 * Shows a step-by-step guide as a modal card through the overlay controller, driven by a TourState
 * that holds the steps and the current index. Tour watches visibility and index in an effect, and
 * each change closes the tracked overlay and shows a new one built from a snapshot of the current
 * step. TourContent draws that card: title, counter, description, progress segments and navigation
 * buttons. Every button calls back into the state, which changes the index and triggers the effect
 * again. The id of the open overlay is kept in a shared MutableState and cleared through
 * closeCurrent, so no overlay is dismissed twice and no stale overlay can end the tour.
 */
package com.lanrano.components.tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.components.button.Button
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayController
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.draw.shadow
import com.tencent.kuikly.compose.ui.graphics.Color

/**
 * 导览组件
 *
 * 步骤化用户引导流程，通过 OverlayController 以模态浮层渲染。
 * 当前步骤内容由融合了 Modal 基础结构的导览卡片渲染，
 * 包含标题、描述、进度指示器和导航按钮。
 *
 * ```
 * val tourState = rememberTourState(steps)
 * Tour(state = tourState, onFinish = { ... }, onSkip = { ... })
 * ```
 *
 * - 渲染：Column + Row + Spacer + Text + Button（Box+background 构建）
 * - 零原生控件
 * - 遮罩通过 OverlayOptions(maskColor, dismissPolicy) 交给 OverlayController.show() 实现
 * - ControlGeometry.tourProgressHeight 用于进度指示器高度
 *
 * @param state 由 rememberTourState() 创建的 TourState 实例
 * @param modifier Modifier（浮层内容不使用）
 * @param onFinish 最后一步点击「完成」时回调
 * @param onSkip 点击「跳过」或浮层被请求关闭时回调（为 null 时不显示跳过按钮）
 */
@Composable
fun Tour(
    state: TourState,
    modifier: Modifier = Modifier,
    onFinish: () -> Unit = {},
    onSkip: (() -> Unit)? = null,
) {
    val controller = LocalOverlayController.current
    // Holds the controller id of the overlay now on screen, or null when none is open; it is
    // remembered so it survives recompositions between effect runs.
    val overlayId = remember { mutableStateOf<Long?>(null) }

    val currentStep = state.currentStep
    // A null step keeps the overlay closed even when the state is active.
    val isVisible = state.isActive && currentStep != null
    val currentIndex = state.currentIndex

    // 监听状态变化，驱动 OverlayController.show() / dismiss()
    LaunchedEffect(isVisible, currentIndex) {
        if (isVisible) {
            // Closing first means a step change replaces the card instead of stacking a second
            // overlay, and it nulls the id before the new show.
            overlayId.closeCurrent(controller)

            // These values are captured once per effect run, so the card reflects exactly this
            // step; moving to another index reruns the effect and builds a new card.
            val snapshotStep = currentStep
            val snapshotIndex = state.currentIndex
            val snapshotTotal = state.steps.size
            val snapshotHasPrevious = state.hasPrevious()
            val snapshotHasNext = state.hasNext()
            var showOverlayId: Long = -1L

            // The card has a center placement, blocked interaction and a half-transparent black
            // backdrop. Its dismiss policy is Manual with keyboard dismissal enabled. The id that
            // show returns is what the dismiss callback compares against.
            showOverlayId = controller.show(
                options = OverlayOptions(
                    placement = OverlayPlacement.Center,
                    modal = true,
                    maskColor = Color.Black.copy(alpha = 0.5f),
                    dismissPolicy = OverlayDismissPolicy.Manual.copy(backPress = true),
                ),
                onDismiss = {
                    if (overlayId.value == showOverlayId) {
                        // The guard above ignores requests from an overlay that is no longer
                        // current. For example, if id 7 was replaced by id 8, a late request from
                        // 7 does nothing. Clearing here keeps a later closeCurrent from dismissing
                        // this overlay again.
                        overlayId.value = null
                        state.finish()
                        // A dismiss request from the overlay is reported as a skip, not a finish.
                        onSkip?.invoke()
                    }
                },
                content = {
                    TourContent(
                        step = snapshotStep,
                        currentIndex = snapshotIndex,
                        totalSteps = snapshotTotal,
                        onPrevious = if (snapshotHasPrevious) { { state.previous() } } else null,
                        onNext = if (snapshotHasNext) { { state.next() } } else null,
                        onFinish = { overlayId.closeCurrent(controller); state.finish(); onFinish() },
                        onSkip = if (onSkip != null) { { overlayId.closeCurrent(controller); state.finish(); onSkip() } } else null,
                    )
                },
            )
            // The id is stored only after show returns, so until then the dismiss guard cannot
            // match.
            overlayId.value = showOverlayId
        } else {
            // When the state turns inactive or has no step, the open overlay is removed.
            overlayId.closeCurrent(controller)
        }
    }

    // DisposableEffect：组件销毁时清理
    DisposableEffect(Unit) {
        onDispose {
            // The overlay lives in the controller, not in this composition, so leaving composition
            // must dismiss it explicitly or it would stay on screen.
            overlayId.closeCurrent(controller)
        }
    }
}

/**
 * 导览卡片内容区
 */
@Composable
private fun TourContent(
    step: TourStep,
    currentIndex: Int,
    totalSteps: Int,
    onPrevious: (() -> Unit)?,
    onNext: (() -> Unit)?,
    onFinish: () -> Unit,
    onSkip: (() -> Unit)?,
) {
    val colors = Theme.colors

    // The card fills the width less the overlay padding and is capped at dialogMaxWidth. The
    // shadow comes before the clip so that it is drawn outside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ControlGeometry.overlayPadding)
            .widthIn(max = ControlGeometry.dialogMaxWidth)
            .shadow(
                elevation = Theme.elevation.modal,
                shape = OverlayDefaults.modalShape,
            )
            .clip(OverlayDefaults.modalShape)
            .background(colors.surface)
            .padding(Spacing.xl),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.lg),
        ) {
            // 标题行：标题 + 步骤指示
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = step.title,
                    style = Theme.typography.titleLarge,
                    color = colors.foreground,
                )
                // The index is zero-based, so index 0 of 4 steps reads "1 / 4".
                Text(
                    text = "${currentIndex + 1} / $totalSteps",
                    style = Theme.typography.bodySmall,
                    color = colors.mutedForeground,
                )
            }

            // 描述文本
            Text(
                text = step.description,
                style = Theme.typography.bodyMedium,
                color = colors.mutedForeground,
            )

            // 进度指示器（Row + Box 实现直道分段）
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            ) {
                // There is one equal-weight segment per step, and segments up to and including the
                // current index are filled. At index 1 of 4, the first two are primary and the
                // last two are muted.
                for (i in 0 until totalSteps) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(ControlGeometry.tourProgressHeight)
                            .clip(Theme.shapes.sm)
                            .background(if (i <= currentIndex) colors.primary else colors.muted),
                    )
                }
            }

            // 按钮行：跳过 + 上一步 + 下一步/完成
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // 左侧：跳过
                if (onSkip != null) {
                    Button(text = I18n.strings.guide.tourSkip, onClick = onSkip)
                } else {
                    // With SpaceBetween, a lone child would sit at the start; this thin spacer
                    // keeps the right-hand buttons pushed to the end.
                    Spacer(modifier = Modifier.width(BorderWidth.thin))
                }

                // 右侧：上一步 + 下一步/完成
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                ) {
                    // 上一步
                    if (onPrevious != null) {
                        // Shown only when a previous step existed at snapshot time, so it is
                        // absent on the first step.
                        Button(text = I18n.strings.guide.tourPrevious, onClick = onPrevious)
                    }

                    // 下一步 / 完成
                    if (onNext != null) {
                        Button(text = I18n.strings.guide.tourNext, onClick = onNext)
                    } else {
                        // When there is no next step, the last button becomes Finish, which closes
                        // the overlay before finishing the state and calling onFinish.
                        Button(text = I18n.strings.guide.tourFinish, onClick = onFinish)
                    }
                }
            }
        }
    }
}

/**
 * 创建并记住 TourState 实例
 *
 * @param steps 导览步骤列表
 * @return TourState 实例
 */
@Composable
fun rememberTourState(steps: List<TourStep>): TourState = remember(steps) { TourState(steps) }

/** 关闭当前 Tour 遮罩并清空 overlayId */
private fun MutableState<Long?>.closeCurrent(controller: OverlayController) {
    // Does nothing when no overlay is tracked, which makes repeated calls from the effect, the
    // buttons and disposal harmless.
    val overlayRequestId = value ?: return
    // The id is cleared before dismissing so that any dismiss request the overlay raises fails the
    // id check and does not also finish the tour or call onSkip.
    value = null
    controller.dismiss(overlayRequestId)
}
