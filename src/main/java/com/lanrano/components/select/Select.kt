/*
 * Renders a single-select and a multi-select dropdown field. Each is a labeled trigger row whose
 * root bounds are recorded on layout, plus a floating option panel that the overlay host shows
 * when the row is clicked. Both composables keep the same local state: anchor bounds, an expanded
 * flag, the overlay id and the current placement. All closing goes through overlay.dismiss, and
 * only the onDismiss callback resets that state. Placement comes from the option rows, the first
 * selected row, density, viewport height and safe insets, and TrackDropdownAnchor keeps it current
 * while the panel is open. Overlay callbacks read inputs through rememberUpdatedState, so an open
 * panel always sees the latest options, selection and enabled flag.
 */
package com.lanrano.components.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldErrorText
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.field.FieldSurface
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.field.fieldTriggerModifier
import com.lanrano.foundation.field.shadowed
import com.lanrano.foundation.keyboard.keyboardHeight
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.i18n.formatArgs
import com.lanrano.overlay.LocalOverlayViewportSize
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.overlay.rememberOverlay
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.layout.boundsInRoot
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned
import com.tencent.kuikly.compose.ui.platform.LocalDensity
import com.tencent.kuikly.compose.ui.text.style.TextOverflow

/**
 * 下拉选择组件（字段视觉 + 浮层选项面板）。
 *
 * Select 展示当前选中的选项标签，点击后以浮层形式展开选项列表。
 */
@Composable
fun <T> Select(
    value: T?,
    options: List<SelectOption<T>>,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = I18n.strings.field.selectPlaceholder,
    label: String? = null,
    error: String? = null,
    variant: FieldVariant = FieldVariant.PRIMARY,
) {
    val colors = Theme.colors
    val overlay = rememberOverlay()
    val density = LocalDensity.current
    val overlayViewport = LocalOverlayViewportSize.current
    val runtimeEnvironment = LocalRuntimeEnvironment.current
    // Keyboard height is read during composition and folded into the bottom inset by
    // dropdownBottomInset, so the panel's room below the trigger shrinks while a keyboard is up.
    val keyboardHeight = keyboardHeight()
    // 回调与浮层内容读取最新的选项与启用态。
    val currentOptions by rememberUpdatedState(options)
    val currentEnabled by rememberUpdatedState(enabled)
    // Stays null until the trigger row has been laid out once, and openDropdown returns early
    // while it is null, so a click before the first layout does nothing.
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }
    var isExpanded by remember { mutableStateOf(false) }
    // Holds the id returned by overlay.show and is cleared only in onDismiss, so closeDropdown
    // does nothing when no panel is showing.
    var overlayId by remember { mutableStateOf<Long?>(null) }
    var placement by remember { mutableStateOf<DropdownPlacement?>(null) }
    // Only the first option whose value equals value is used; when value matches no option, the
    // trigger shows the placeholder instead of a label.
    val selectedOption = options.firstOrNull { it.value == value }

    // 浮层内容与点击回调读取最新的 value / onValueChange。
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)

    // Called only from the onDismiss callback given to overlay.show, which makes the overlay's
    // dismissal the single point where the expanded flag and id are reset.
    fun clearDropdownState() {
        overlayId = null
        isExpanded = false
    }

    // Only asks the overlay to dismiss; isExpanded and overlayId change later through onDismiss,
    // not here.
    fun closeDropdown() {
        overlayId?.let { overlay.dismiss(it) }
    }

    // selectedIndex indexes the list built by selectRows, not options, so any extra rows it
    // produces shift the number. indexOfFirst gives -1 when no row matches.
    fun placementFor(bounds: Rect): DropdownPlacement? {
        val rows = selectRows(currentOptions)
        val selectedIndex = rows.indexOfFirst { it.option?.value == currentValue }
        return dropdownPlacement(
            trigger = bounds,
            rowCount = rows.size,
            selectedRow = selectedIndex,
            density = density,
            viewportHeight = overlayViewport.height,
            safeTop = runtimeEnvironment.safeArea.top,
            bottomInset = dropdownBottomInset(runtimeEnvironment.safeArea.bottom, keyboardHeight),
        )
    }

    // Opening needs measured bounds, a positive viewport height, the latest enabled flag and a
    // closed panel. For example, with a viewport height of 0 the click is ignored and isExpanded
    // stays false.
    fun openDropdown() {
        val bounds = anchorBounds ?: return
        if (overlayViewport.height <= 0 || !currentEnabled || isExpanded) return
        val openedPlacement = placementFor(bounds) ?: return
        // Stored before show so the panel content can fall back to openedPlacement only until
        // TrackDropdownAnchor writes a newer placement through onPlaced.
        placement = openedPlacement
        overlayId = overlay.show(
            anchor = openedPlacement.anchor,
            options = OverlayOptions(
                placement = OverlayPlacement.BottomLeft,
                dismissPolicy = OverlayDismissPolicy.dropdown,
            ),
            onDismiss = { clearDropdownState() },
            contentContainerRect = bounds,
            content = {
                SelectPanel(
                    options = currentOptions,
                    isSelected = { it.value == currentValue },
                    anchorWidth = (placement ?: openedPlacement).anchorWidth,
                    layout = (placement ?: openedPlacement).layout,
                    enabled = currentEnabled,
                    onOptionClick = { option ->
                        if (isExpanded && currentEnabled && !option.disabled) {
                            // The panel is dismissed before the new value is reported. The guard
                            // drops clicks while the panel is not expanded, while the field is
                            // disabled, or on a disabled option.
                            closeDropdown()
                            currentOnValueChange(option.value)
                        }
                    },
                )
            },
        )
        // Set after show returns, so a second click in the same frame sees isExpanded true and
        // routes to closeDropdown.
        isExpanded = true
    }

    // 禁用时关闭已展开的浮层。
    LaunchedEffect(enabled) {
        // Keyed on enabled, so this reruns each time the flag flips and closes an open panel when
        // the field turns disabled.
        if (!enabled) {
            closeDropdown()
        }
    }

    // Gets the live overlay id and anchor bounds. New placements are written into placement, which
    // the panel content reads, and losing the anchor closes the panel.
    TrackDropdownAnchor(
        overlay = overlay,
        overlayId = overlayId,
        trigger = anchorBounds,
        placementFor = { bounds -> placementFor(bounds) },
        onPlaced = { placement = it },
        onLost = { closeDropdown() },
    )

    DisposableEffect(Unit) {
        // Dismisses any open panel when the field leaves composition, since the overlay host would
        // otherwise keep showing content whose callbacks refer to this field.
        onDispose { closeDropdown() }
    }

    Column(modifier = modifier) {
        label?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = ControlGeometry.fieldLabelGap),
                style = Theme.typography.bodyMedium,
                color = if (enabled) colors.foreground else colors.mutedForeground,
            )
        }
        FieldSurface(
            modifier = Modifier.fillMaxWidth(),
            shadowed = variant.shadowed,
        ) {
            // The trigger row reports its bounds in root coordinates on every layout; openDropdown
            // and TrackDropdownAnchor use them as the anchor. A click toggles between closing and
            // opening.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FieldSizeTokens.medium.height)
                    .onGloballyPositioned { coordinates -> anchorBounds = coordinates.boundsInRoot() }
                    .then(
                        fieldTriggerModifier(
                            enabled = enabled,
                            error = error,
                            variant = variant,
                            onClick = {
                                if (isExpanded) closeDropdown() else openDropdown()
                            },
                        )
                    )
                    .padding(horizontal = FieldSizeTokens.medium.paddingHorizontal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text shows the selected label in the input foreground color, or the
                // placeholder in the placeholder color, truncated to one line.
                Text(
                    text = selectedOption?.label ?: placeholder,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodyMedium,
                    color = if (selectedOption != null) {
                        LocalInputColors.current.foreground
                    } else {
                        LocalInputColors.current.placeholder
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The arrow indicator follows isExpanded, which only flips through openDropdown
                // and onDismiss.
                SelectIndicator(expanded = isExpanded)
            }
        }
        FieldErrorText(error = error)
    }
}

/**
 * 多选下拉组件。
 *
 * 与单选 `Select` 共享浮层容器、选项渲染和定位逻辑——区别在于：
 * - 取值类型为 `Set<T>`，点击选项会切换该项是否在集合中，而非整体等值替换；
 * - 有已选项时字段内以已选数量的形式呈现，而不是选项标签；
 * - 浮层内的选项会渲染勾选态。
 *
 * @param values 当前已选值集合。
 * @param onValuesChange 集合变更回调，由调用方持有 state 后自行更新传入。
 */
@Composable
fun <T> MultiSelect(
    values: Set<T>,
    options: List<SelectOption<T>>,
    onValuesChange: (Set<T>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = I18n.strings.field.selectPlaceholder,
    label: String? = null,
    error: String? = null,
    variant: FieldVariant = FieldVariant.PRIMARY,
    maxSelection: Int? = null,
) {
    val colors = Theme.colors
    val overlay = rememberOverlay()
    val density = LocalDensity.current
    val overlayViewport = LocalOverlayViewportSize.current
    val runtimeEnvironment = LocalRuntimeEnvironment.current
    val keyboardHeight = keyboardHeight()

    val currentOptions by rememberUpdatedState(options)
    val currentEnabled by rememberUpdatedState(enabled)
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }
    var isExpanded by remember { mutableStateOf(false) }
    var overlayId by remember { mutableStateOf<Long?>(null) }
    var placement by remember { mutableStateOf<DropdownPlacement?>(null) }
    // The panel's isSelected and the toggle logic read the set through this state, so a panel
    // opened earlier sees selections made after it opened.
    val currentValues by rememberUpdatedState(values)
    val currentOnValuesChange by rememberUpdatedState(onValuesChange)
    // A null limit means no cap on how many values may be selected.
    val currentMaxSelection by rememberUpdatedState(maxSelection)

    fun clearDropdownState() {
        overlayId = null
        isExpanded = false
    }

    fun closeDropdown() {
        overlayId?.let { overlay.dismiss(it) }
    }

    fun placementFor(bounds: Rect): DropdownPlacement? {
        val rows = selectRows(currentOptions)
        // The placement target is the first row, in row order, whose value is in the set; set
        // iteration order plays no part.
        val selectedIndex = rows.indexOfFirst { it.option?.value in currentValues }
        return dropdownPlacement(
            trigger = bounds,
            rowCount = rows.size,
            selectedRow = selectedIndex,
            density = density,
            viewportHeight = overlayViewport.height,
            safeTop = runtimeEnvironment.safeArea.top,
            bottomInset = dropdownBottomInset(runtimeEnvironment.safeArea.bottom, keyboardHeight),
        )
    }

    // Uses the same guards as the single select. The panel is opened once and then stays open
    // across option clicks.
    fun openDropdown() {
        val bounds = anchorBounds ?: return
        if (overlayViewport.height <= 0 || !currentEnabled || isExpanded) return
        val openedPlacement = placementFor(bounds) ?: return
        placement = openedPlacement
        overlayId = overlay.show(
            anchor = openedPlacement.anchor,
            options = OverlayOptions(
                placement = OverlayPlacement.BottomLeft,
                dismissPolicy = OverlayDismissPolicy.dropdown,
            ),
            onDismiss = { clearDropdownState() },
            contentContainerRect = bounds,
            content = {
                SelectPanel(
                    options = currentOptions,
                    isSelected = { it.value in currentValues },
                    anchorWidth = (placement ?: openedPlacement).anchorWidth,
                    layout = (placement ?: openedPlacement).layout,
                    enabled = currentEnabled,
                    multiple = true,
                    onOptionClick = { option ->
                        // 多选点击：切换该项是否在集合中；超过上限时直接丢弃并保持浮层打开。
                        val current = currentValues
                        val next = if (option.value in current) current - option.value else current + option.value
                        val max = currentMaxSelection
                        val allowed = max == null || next.size <= max || next.size < current.size
                        if (isExpanded && currentEnabled && !option.disabled && allowed) {
                            // next toggles the clicked value. It is reported when there is no cap,
                            // when it fits the cap, or when it removes a value; removal is always
                            // allowed even above the cap. For example, with max 2 and current {a,
                            // b}, clicking c gives size 3, so it is dropped, while clicking a
                            // gives {b}, which is reported. The panel is never closed here.
                            currentOnValuesChange(next)
                        }
                    },
                )
            },
        )
        // Marks the panel open only after show has returned an id, matching the single select.
        isExpanded = true
    }

    LaunchedEffect(enabled) {
        // Closes the panel when the field becomes disabled, as in the single select.
        if (!enabled) closeDropdown()
    }

    // Recomputes placement from the latest selection set while the panel is open, and closes the
    // panel if the anchor is lost.
    TrackDropdownAnchor(
        overlay = overlay,
        overlayId = overlayId,
        trigger = anchorBounds,
        placementFor = { bounds -> placementFor(bounds) },
        onPlaced = { placement = it },
        onLost = { closeDropdown() },
    )

    DisposableEffect(Unit) {
        // Dismisses an open panel when this field is removed from composition.
        onDispose { closeDropdown() }
    }

    Column(modifier = modifier) {
        label?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = ControlGeometry.fieldLabelGap),
                style = Theme.typography.bodyMedium,
                color = if (enabled) colors.foreground else colors.mutedForeground,
            )
        }
        FieldSurface(
            modifier = Modifier.fillMaxWidth(),
            shadowed = variant.shadowed,
        ) {
            // The trigger row matches the single select: it records root bounds on layout and
            // toggles the panel on click.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FieldSizeTokens.medium.height)
                    .onGloballyPositioned { coordinates -> anchorBounds = coordinates.boundsInRoot() }
                    .then(
                        fieldTriggerModifier(
                            enabled = enabled,
                            error = error,
                            variant = variant,
                            onClick = {
                                if (isExpanded) closeDropdown() else openDropdown()
                            },
                        )
                    )
                    .padding(horizontal = FieldSizeTokens.medium.paddingHorizontal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (values.isEmpty()) {
                        placeholder
                    } else {
                        // The count comes from values.size, so values that match no option are
                        // still counted; the number fills the "count" slot of the localized format
                        // string.
                        formatArgs(I18n.strings.field.selectedCountFormat, "count" to values.size)
                    },
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodyMedium,
                    color = if (values.isNotEmpty()) {
                        LocalInputColors.current.foreground
                    } else {
                        LocalInputColors.current.placeholder
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Reflects isExpanded, which option clicks leave unchanged, so the indicator stays
                // expanded while the user toggles options.
                SelectIndicator(expanded = isExpanded)
            }
        }
        FieldErrorText(error = error)
    }
}
