/*
 * Turns a rightward horizontal drag that starts at the screen's left edge, or anywhere when
 * fullWidthWhenPageAtLeftmost returns true, into a back gesture. Each gesture runs in two phases:
 * a direction phase decides whether the drag is rightward and mostly horizontal, then a tracking
 * phase reports progress until the pointer lifts. Displacement and a VelocityTracker are kept per
 * gesture. On release the total drag or a fling decides between onCommit and onCancel, and this
 * happens only after onStart has fired.
 */
package com.lanrano.gestures

import com.tencent.kuikly.compose.foundation.gestures.awaitEachGesture
import com.tencent.kuikly.compose.foundation.gestures.awaitFirstDown
import com.tencent.kuikly.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.geometry.Offset
import com.tencent.kuikly.compose.ui.input.pointer.PointerEventPass
import com.tencent.kuikly.compose.ui.input.pointer.PointerInputChange
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.input.pointer.positionChange
import com.tencent.kuikly.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.abs

/**
 * 从**整屏最左边缘**向右水平滑动 = 返回上一级。
 *
 * **方案**：`awaitEachGesture` 每次按下时 `awaitFirstDown`；满足边缘 + 向右主导后再进入按指针过程追踪 Up；
 * 每次 move 通过 `onProgress` 回调当前位移；
 * Up 时按 **提交位移 / fling（速率+最小位移）** 判定 `onCommit` 或 `onCancel`。
 *
 * @param enabled        false 时整个 modifier 不生效。
 * @param config         阈值参数（边缘宽度、提交距离等），见 [SwipeBackConfig]。
 * @param deferToPage    按下起点时询问是否把手势让给页面层（如 Carousel），
 *                       返回 true 则整段手势跳过；默认 { false }。
 * @param fullWidthWhenPageAtLeftmost 返回 true 时不限制边缘，整屏宽度都可触发（使用 Initial pass）；默认 { false }。
 * @param onStart        用户通过边缘+方向判定、开始拖拽的瞬间回调。
 * @param onProgress     每次移动回调：`progress = (dragX / commitDistancePx).coerceIn(0f, 1f)`，`dragX` 横向位移 px。
 * @param onCancel       释放时未达提交阈值且不满足 fling 条件时回调。
 * @param onCommit       释放时达到阈值 → 提交返回。
 */
fun Modifier.swipeBack(
    enabled: Boolean = true,
    config: SwipeBackConfig = SwipeBackConfig(),
    deferToPage: (Offset) -> Boolean = { false },
    fullWidthWhenPageAtLeftmost: () -> Boolean = { false },
    onStart: (() -> Unit)? = null,
    onProgress: ((progress: Float, dragDistancePx: Float) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onCommit: () -> Unit,
): Modifier {
    // When disabled, the receiver is returned unchanged, so no pointer input is installed at all.
    if (!enabled) return this

    // Because enabled and config are the keys, a new config restarts this block and recomputes the
    // pixel thresholds below.
    return this.pointerInput(enabled, config) {
        // Thresholds are converted from dp to px once per block, e.g. an edge width of 20dp at
        // density 3 gives 60px.
        val edgePx = config.edgeWidthDp * density
        val commitPx = config.commitDistanceDp * density
        val flingMinPx = config.minFlingDistanceDp * density
        val flingVelPxPerSec = config.flingVelocityDpPerSec * density

        awaitEachGesture {
            // With requireUnconsumed = false, a down is accepted even if a child has already
            // consumed it.
            val down = awaitFirstDown(requireUnconsumed = false)
            // 起点落在 deferToPage 命中区时直接放弃本次手势。
            if (deferToPage(down.position)) return@awaitEachGesture

            // The mode is read once per gesture, at the moment of the down event.
            val limitedToWholeScreenLeftEdge = !fullWidthWhenPageAtLeftmost()
            if (limitedToWholeScreenLeftEdge) {
                if (down.position.x > edgePx) return@awaitEachGesture
            }

            // In edge mode the Main pass lets children see events first. In full-width mode the
            // Initial pass lets this modifier see moves before children, so it can claim the drag.
            val axisPass = if (limitedToWholeScreenLeftEdge) {
                PointerEventPass.Main
            } else {
                PointerEventPass.Initial
            }

            // 记录按下起点，供后续判定方向 / 超限
            val startX = down.position.x
            val startY = down.position.y
            var horizontalPx = 0f
            var verticalPx = 0f
            var swipeBackHorizontalDragActive = false

            // 需要取 VelocityTracker，在本手势内累计 x/y 位移的速度
            val tracker = VelocityTracker()
            tracker.addPosition(down.uptimeMillis, down.position)

            // ---- 方向识别 phase ----
            // 边缘模式：调用 [awaitHorizontalTouchSlopOrCancellation]；
            // 整宽模式：以 Initial pass 自行做 touchSlop + 轴向判定。
            val firstDrag = if (limitedToWholeScreenLeftEdge) {
                // The drag counts as started only when the callback consumes the change;
                // horizontalPx here sums only the over-slop amounts, not the full displacement
                // from the down point.
                awaitHorizontalTouchSlopOrCancellation(down.id) { change, overSlop ->
                    horizontalPx += overSlop
                    verticalPx = change.position.y - startY
                    // The drag needs horizontal dominance and a rightward direction, e.g. with
                    // directionRatio 1.5, moving 12px right and 6px down passes because 12 > 9.
                    if (abs(horizontalPx) > abs(verticalPx) * config.directionRatio && horizontalPx > 0) {
                        change.consume()
                        swipeBackHorizontalDragActive = true
                    }
                }
            } else {
                val slop = viewConfiguration.touchSlop
                var found: PointerInputChange? = null
                while (true) {
                    val event = awaitPointerEvent(axisPass)
                    // If the pointer disappears or lifts, detection ends with found still null,
                    // and the gesture is dropped.
                    val c = event.changes.firstOrNull { it.id == down.id } ?: break
                    if (!c.pressed) break

                    // In this branch the displacement is measured from the down point rather than
                    // accumulated.
                    horizontalPx = c.position.x - startX
                    verticalPx = c.position.y - startY
                    // 非边缘模式：必须超过 touchSlop 才尝试消费。
                    if (abs(horizontalPx) <= slop) continue

                    val horizontalFavored = abs(horizontalPx) > abs(verticalPx) * config.directionRatio
                    if (horizontalFavored && horizontalPx > 0) {
                        c.consume()
                        found = c
                        swipeBackHorizontalDragActive = true
                        break
                    }
                }
                found
            }

            // Both checks must pass before onStart; a cancelled slop wait returns null.
            if (!swipeBackHorizontalDragActive || firstDrag == null) return@awaitEachGesture
            onStart?.invoke()

            // ---- 拖拽过程 phase ----
            // 更新 localCumulativeDrag（不小于 0）、回调 progress，并消费事件。
            var localCumulativeDrag = horizontalPx
            tracker.addPosition(firstDrag.uptimeMillis, firstDrag.position)
            val pointerId = firstDrag.id
            while (true) {
                val event = awaitPointerEvent(axisPass)
                val c = event.changes.firstOrNull { it.id == pointerId }
                if (c == null || !c.pressed) break
                // positionChange is the delta since the previous event, so the sum follows the
                // pointer's path.
                val delta = c.positionChange().x
                localCumulativeDrag += delta
                // 向左回拉时位移不低于 0。
                if (localCumulativeDrag < 0f) localCumulativeDrag = 0f
                tracker.addPosition(c.uptimeMillis, c.position)
                c.consume()
                // progress 交给调用方处理。
                onProgress?.invoke(
                    (localCumulativeDrag / commitPx).coerceIn(0f, 1f),
                    localCumulativeDrag,
                )
            }

            // ---- 释放判定 ----
            val velocity = tracker.calculateVelocity()
            // A fling needs both enough rightward velocity and the minimum distance, so a fast
            // twitch alone does not commit.
            val flingedRight = velocity.x >= flingVelPxPerSec && localCumulativeDrag >= flingMinPx
            // For example, with a 100px commit distance, an 80px drag commits only if it also
            // counts as a fling.
            val commits = localCumulativeDrag >= commitPx || flingedRight

            // Exactly one of these callbacks runs per started gesture; a pointer that vanishes
            // without lifting is judged the same way.
            if (commits) onCommit() else onCancel?.invoke()
        }
    }
}
