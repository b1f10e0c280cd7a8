/*
 * Shows short toast messages in two ways: a local composable that the caller drives with its own
 * state, and an overlay host that follows a global Toast version/current pair and keeps at most
 * one toast on screen. LocalToastHost passes a ToastState's message, visibility and type into
 * LocalToast. LocalToast routes its timed dismissal back to state.dismiss(). ToastHost closes any
 * overlay it opened before it shows the newest toast. After the toast's duration it clears
 * Toast.current, unless a newer toast has replaced it. Both paths colour their content through
 * toastForeground.
 */
package com.lanrano.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.check
import com.lanrano.components.icon.warning
import com.lanrano.components.icon.x
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.material.Materials
import com.lanrano.foundation.material.MaterialSurface
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.overlay.LocalOverlayController
import com.lanrano.overlay.OverlayDefaults
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.PaddingValues
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.layout.widthIn
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.text.font.FontWeight
import com.tencent.kuikly.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Toast 状态对象。 `toast.show("...")` 触发；`toast.dismiss()` 关闭。 */
@Composable
fun rememberToastState(): ToastState = remember { ToastState() }

/**
 * Toast 显示组件 (Stateful)。
 *
 *
 * 管理显示/隐藏和定时逻辑。
 *
 * @param state 由 [rememberToastState] 创建的状态
 * @param duration 自动消失时间 (ms)
 * @param position 显示位置
 */
@Composable
fun LocalToastHost(
    state: ToastState,
    duration: Long = 2000L,
    position: ToastPosition = ToastPosition.CENTER,
) {
    // The state's visible flag only goes back to false because LocalToast's timer calls
    // state.dismiss() through onDismiss.
    LocalToast(
        message = state.message,
        visible = state.visible,
        onDismiss = { state.dismiss() },
        type = state.type,
        duration = duration,
        position = position,
    )
}

/**
 * Toast 显示组件 (Core)。
 *
 *
 * 根据传入的状态渲染 UI；可见时在 [duration] 后调用 [onDismiss]。
 *
 * @param message 显示文本
 * @param visible 是否可见
 * @param onDismiss 消失回调
 * @param type Toast 类型
 * @param duration 自动消失时间 (ms)
 * @param position 显示位置
 */
@Composable
fun LocalToast(
    message: String,
    visible: Boolean,
    onDismiss: () -> Unit,
    type: ToastType = ToastType.INFO,
    duration: Long = 2000L,
    position: ToastPosition = ToastPosition.CENTER,
) {
    // The effect is keyed only on visible, so hiding the toast early cancels the pending delay and
    // onDismiss never fires late. A new message or duration while the toast stays visible does not
    // restart the timer. Showing it again always starts a full new duration.
    LaunchedEffect(visible) {
        if (visible) {
            delay(duration)
            onDismiss()
        }
    }

    // When the toast is hidden, nothing is composed, so no overlay box takes up layout space.
    if (visible) {
        val textColor = toastForeground(type)
        // The box fills its parent and aligns the surface to the chosen edge. For TOP and BOTTOM,
        // Spacing.massive keeps the toast off that edge. CENTER gets zero padding.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        paddingValues =
                            when (position) {
                                ToastPosition.TOP -> PaddingValues(top = Spacing.massive)
                                ToastPosition.CENTER -> PaddingValues(0.dp)
                                ToastPosition.BOTTOM -> PaddingValues(bottom = Spacing.massive)
                            },
                    ),
            contentAlignment =
                when (position) {
                    ToastPosition.TOP -> Alignment.TopCenter
                    ToastPosition.CENTER -> Alignment.Center
                    ToastPosition.BOTTOM -> Alignment.BottomCenter
                },
        ) {
            // The surface width is clamped between the toast min and max widths, so short messages
            // do not shrink to a sliver and long ones wrap.
            MaterialSurface(
                material = Materials.Popover,
                shape = OverlayDefaults.panelShape,
                modifier =
                    Modifier.widthIn(
                        min = ControlGeometry.toastMinWidth,
                        max = ControlGeometry.toastMaxWidth,
                    ),
            ) {
                Box(
                    modifier = Modifier.padding(ControlGeometry.toastPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    // The local variant shows text only. The type changes just the text colour,
                    // never the icon.
                    Text(
                        text = message,
                        color = textColor,
                        style =
                            Theme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Medium,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Toast 宿主 (Overlay)。
 */
@Composable
internal fun ToastHost() {
    val manager = LocalOverlayController.current
    // This is remembered across recompositions so the next effect run can close the overlay that
    // the previous run opened.
    val currentOverlayId = remember { mutableStateOf<Long?>(null) }

    // The effect is keyed on version rather than on the toast data, so showing identical data
    // twice still bumps the key and reruns the effect. Setting current to null without a version
    // change does not rerun it.
    val version = Toast.version.value
    val currentToast = Toast.current.value

    // A version change cancels the running effect, including its delay, before this block starts
    // again.
    LaunchedEffect(version) {
        // 如果有正在显示的 Toast，先关闭它 (新的替换旧的)

        currentOverlayId.value?.let {
            // The old overlay is closed before the new one is shown, so two toasts never stack.
            manager.dismiss(it)
            currentOverlayId.value = null
        }

        // A null toast just leaves the screen empty after the old overlay has been closed.
        currentToast?.let { toastData ->
            val overlayId =
                manager.show(
                    null,
                    OverlayOptions(
                        OverlayPlacement.Center,
                        modal = false,
                        zIndex = 100f,
                        dismissPolicy = OverlayDismissPolicy.toast(toastData.duration),
                        dismissKeyboardOnShow = false,
                    ),
                    content = { ToastSurface(toastData) },
                )

            // This id must be stored before the delay so the check below can tell whether this
            // toast is still the one on screen.
            currentOverlayId.value = overlayId

            // 自动消失
            // Wait for duration, then dismiss overlay and clear state
            delay(toastData.duration)

            // 仅当期间没有被新的 Toast 替换时才关闭
            if (currentOverlayId.value == overlayId) {
                // Clearing Toast.current as well lets readers of the global state see that no
                // toast is showing. The version is untouched, so the effect does not run again.
                manager.dismiss(overlayId)
                currentOverlayId.value = null
                Toast.current.value = null
            }
        }
    }
}

/** Toast 表面内容渲染。 */
@Composable
private fun ToastSurface(toast: ToastData) {
    val textColor = toastForeground(toast.type)

    // Unlike LocalToast, this surface has no width clamp and sizes itself to its row.
    MaterialSurface(
        material = Materials.Popover,
        shape = OverlayDefaults.panelShape,
    ) {
        Box(
            modifier = Modifier.padding(ControlGeometry.toastPadding),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only INFO has no icon. For example, ERROR shows Icons.x and SUCCESS shows
                // Icons.check.
                val icon =
                    when (toast.type) {
                        ToastType.SUCCESS -> Icons.check
                        ToastType.WARNING -> Icons.warning
                        ToastType.ERROR -> Icons.x
                        ToastType.INFO -> null
                    }

                if (icon != null) {
                    Icon(
                        source = icon,
                        size = IconSizes.default.lg,
                        tint = textColor,
                    )
                    // The spacer is added only next to an icon, so INFO text has no leading gap.
                    Spacer(modifier = Modifier.width(Spacing.sm))
                }

                Text(
                    text = toast.message,
                    color = textColor,
                    style =
                        Theme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                )
            }
        }
    }
}

/**
 * This is composable because it reads Theme.colors. INFO uses popoverForeground to match the
 * Popover material behind it, while the other types use their soft foreground colours.
 */
@Composable
private fun toastForeground(type: ToastType): Color {
    val colors = Theme.colors
    return when (type) {
        ToastType.SUCCESS -> colors.successSoftForeground
        ToastType.WARNING -> colors.warningSoftForeground
        ToastType.ERROR -> colors.destructiveSoftForeground
        ToastType.INFO -> colors.popoverForeground
    }
}
