/*
 * Search inputs built on the shared field foundation. SearchBar keeps its own focus flag and
 * passes it to rememberInputFeedback and FieldFocusOverlay. Taps go through a counter-driven
 * effect that requests focus, and cancelVisible decides whether the trailing cancel button
 * appears. SearchBarButton draws the same surface as a plain press target with no text field.
 * SearchBarWithAction wraps SearchBar with cancel set to Never and adds a text button. The text is
 * controlled, so callers hold value and must feed each onValueChange result back in, or typing and
 * clearing have no visible effect.
 */
package com.lanrano.components.searchbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.lanrano.components.button.Button
import com.lanrano.components.button.ButtonSize
import com.lanrano.components.button.ButtonType
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.magnifyingGlass
import com.lanrano.components.icon.x
import com.lanrano.foundation.border.BorderWidth
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldFocusOverlay
import com.lanrano.foundation.field.FieldSurface
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.field.fieldName
import com.lanrano.foundation.field.fill
import com.lanrano.foundation.field.rememberInputFeedback
import com.lanrano.foundation.field.shadowed
import com.lanrano.foundation.interaction.focusOnTap
import com.lanrano.foundation.interaction.pressScale
import com.lanrano.foundation.interaction.pressedSurfaceColor
import com.lanrano.foundation.interaction.touchTarget
import com.lanrano.foundation.keyboard.keyboardDismissExempt
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.FeedbackDefaults
import com.lanrano.foundation.motion.collectIsShownPressedAsState
import com.lanrano.foundation.motion.iconPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.foundation.typography.IconSizes
import com.lanrano.foundation.typography.resolveFontFamily
import com.lanrano.i18n.I18n
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.background
import com.tencent.kuikly.compose.foundation.border
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.gestures.detectTapGestures
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.interaction.collectIsPressedAsState
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.Spacer
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.layout.size
import com.tencent.kuikly.compose.foundation.layout.width
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.shape.CircleShape
import com.tencent.kuikly.compose.foundation.text.BasicTextField
import com.tencent.kuikly.compose.foundation.text.KeyboardActions
import com.tencent.kuikly.compose.foundation.text.KeyboardOptions
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.draw.clip
import com.tencent.kuikly.compose.ui.focus.FocusRequester
import com.tencent.kuikly.compose.ui.focus.focusRequester
import com.tencent.kuikly.compose.ui.focus.onFocusChanged
import com.tencent.kuikly.compose.ui.graphics.SolidColor
import com.tencent.kuikly.compose.ui.graphics.graphicsLayer
import com.tencent.kuikly.compose.ui.input.pointer.pointerInput
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned
import com.tencent.kuikly.compose.ui.platform.LocalFocusManager
import com.tencent.kuikly.compose.ui.platform.LocalSoftwareKeyboardController
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.semantics.clearAndSetSemantics
import com.tencent.kuikly.compose.ui.semantics.contentDescription
import com.tencent.kuikly.compose.ui.semantics.onClick
import com.tencent.kuikly.compose.ui.semantics.role
import com.tencent.kuikly.compose.ui.semantics.semantics
import com.tencent.kuikly.compose.ui.text.TextStyle
import com.tencent.kuikly.compose.ui.text.input.ImeAction
import com.tencent.kuikly.compose.ui.text.input.KeyboardCapitalization
import com.tencent.kuikly.compose.ui.text.style.TextOverflow

/**
 * Search field built on [FieldDefaults] geometry, with an optional cancel button next to it.
 */
@Composable
fun SearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = I18n.strings.field.searchPlaceholder,
    enabled: Boolean = true,
    cancel: SearchBarCancel = SearchBarCancel.WhileEditing,
    onCancel: (() -> Unit)? = null,
    onSearch: ((String) -> Unit)? = null,
    shape: SearchBarShape = SearchBarShape.ROUNDED,
    alignment: SearchBarAlignment = SearchBarAlignment.LEFT,
    autoFocus: Boolean = false,
    variant: FieldVariant = FieldVariant.SECONDARY,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes
    // The flag is kept as a State object, not only as a delegate, because rememberInputFeedback
    // and FieldFocusOverlay read the State directly. isFocused writes through to the same object,
    // so focus changes reported by the text field reach both of them.
    val focusedState = remember { mutableStateOf(false) }
    var isFocused by focusedState
    val isHovered = remember { mutableStateOf(false) }
    val inputColors = LocalInputColors.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val requester = remember { FocusRequester() }

    // Disabled: clear focus state + dismiss keyboard.
    LaunchedEffect(enabled) {
        // The effect is keyed on enabled alone, so it runs only when enabled changes. isFocused is
        // read at that moment, and a bar that was not focused is left alone.
        if (!enabled && isFocused) {
            focusManager.clearFocus(force = true)
            keyboard?.hide()
        }
    }

    // The counter starts at 0, so the effect below does nothing on first composition. Each bump,
    // for example from 0 to 1, changes the key, relaunches the effect and calls requestFocus, so
    // focus is requested from an effect rather than inside the gesture callbacks.
    var focusRequestTick by remember { mutableStateOf(0) }
    LaunchedEffect(focusRequestTick, enabled) {
        // enabled is also a key. If the bar is disabled and then enabled again after at least one
        // tap (tick > 0), the effect reruns and requests focus again.
        if (focusRequestTick > 0 && enabled) requester.requestFocus()
    }

    // Bumping the tick re-runs the effect above, which requests focus.
    fun requestSearchFocus() {
        if (enabled) focusRequestTick += 1
    }

    // positioned turns true on the first layout with a nonzero width. autoFocused makes auto-focus
    // happen at most once while this composable stays in composition, so turning autoFocus off and
    // on again does not focus the field again.
    var positioned by remember { mutableStateOf(false) }
    var autoFocused by remember { mutableStateOf(false) }
    LaunchedEffect(autoFocus, positioned, enabled) {
        // Example: with autoFocus true, a first layout at width 0 leaves positioned false and
        // nothing happens. A later layout at width 120 sets positioned, the effect reruns,
        // requests focus and marks autoFocused.
        if (autoFocus && positioned && enabled && !autoFocused) {
            autoFocused = true
            requester.requestFocus()
        }
    }

    // SQUARE takes the theme's none shape. SearchBarButton uses the same mapping, so both draw
    // matching outlines.
    val fieldShape = when (shape) {
        SearchBarShape.ROUNDED -> FieldDefaults.shape
        SearchBarShape.SQUARE -> shapes.none
    }
    val fieldFeedback = rememberInputFeedback(inputColors, fieldShape, focusedState, isHovered, enabled, null)
    val searchDesc = I18n.strings.common.search
    val clearDesc = I18n.strings.field.clear

    // The outer row is SelectionTouchTarget tall, while the surface inside is SearchBarHeight.
    // Alpha on the row dims the whole bar when disabled, including the cancel button.
    Row(
        modifier = modifier.fillMaxWidth().graphicsLayer { alpha = if (enabled) 1f else FeedbackDefaults.disabledOpacity }
            .height(ControlGeometry.selectionTouchTarget),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        FieldSurface(
            modifier = Modifier.weight(1f).height(ControlGeometry.searchBarHeight),
            shape = fieldShape,
            shadowed = variant.shadowed,
        ) {
            // SECONDARY always fills with colors.muted whatever enabled is; other variants ask
            // fill with enabled. When disabled, a tap clears focus and hides the keyboard instead
            // of focusing.
            Box(modifier = Modifier.fillMaxSize().then(fieldFeedback).clip(fieldShape).background(if (variant == FieldVariant.SECONDARY) colors.muted else variant.fill(inputColors.background, enabled)).border(BorderWidth.thin, inputColors.border, fieldShape).pointerInput(enabled) {
                detectTapGestures {
                    if (enabled) {
                        requestSearchFocus()
                    } else {
                        focusManager.clearFocus(force = true)
                        keyboard?.hide()
                    }
                }
            }, contentAlignment = Alignment.TopStart) {
                // This full-size box sits behind the content row. Its focusOnTap and the outer
                // pointerInput both lead to requestSearchFocus.
                Box(modifier = Modifier.fillMaxSize().focusOnTap(enabled) { requestSearchFocus() })
                Row(modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.md), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // The magnifying glass becomes a button only when onSearch is given and the
                    // bar is enabled. It sends the current value but, unlike commit, leaves focus
                    // and the keyboard as they are.
                    Box(modifier = if (onSearch != null && enabled) Modifier.touchTarget(FieldDefaults.trailingIconSize).semantics { contentDescription = searchDesc }.clickable(role = Role.Button) { onSearch(value) } else Modifier, contentAlignment = Alignment.Center) {
                        Icon(Icons.magnifyingGlass, null, FieldDefaults.trailingIconSize, colors.mutedForeground)
                    }
                    Spacer(Modifier.width(Spacing.sm))
                    // CENTER alignment applies only while value is empty: the placeholder is
                    // centred, and typed text starts at the leading edge.
                    Box(modifier = Modifier.weight(1f), contentAlignment = if (alignment == SearchBarAlignment.CENTER && value.isEmpty()) Alignment.Center else Alignment.CenterStart) {
                        // The placeholder is drawn under the text field in the same box and only
                        // while value is empty, so it vanishes on the first character.
                        if (value.isEmpty()) Text(text = placeholder, style = Theme.typography.bodyMedium, color = inputColors.placeholder, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // The style copies bodyMedium's size, weight, resolved family and spacing,
                        // but uses the input foreground colour instead of bodyMedium's own.
                        val textStyle = TextStyle(color = inputColors.foreground, fontSize = Theme.typography.bodyMedium.fontSize, fontWeight = Theme.typography.bodyMedium.fontWeight, fontFamily = resolveFontFamily(Theme.typography.bodyMedium), letterSpacing = Theme.typography.bodyMedium.letterSpacing)
                        // The keyboard shows a search key only when onSearch exists; otherwise it
                        // uses the default action.
                        val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = if (onSearch != null) ImeAction.Search else ImeAction.Default)
                        // commit clears focus and hides the keyboard before calling onSearch. With
                        // onSearch null it only dismisses. Both the Done and Search keyboard
                        // actions run it.
                        val commit: () -> Unit = { focusManager.clearFocus(force = true); keyboard?.hide(); onSearch?.invoke(value) }
                        // Edits reach onValueChange only while enabled. onFocusChanged drives
                        // isFocused, which feeds the focus visuals and cancel visibility, and
                        // onGloballyPositioned sets positioned for auto-focus.
                        BasicTextField(value, { if (enabled) onValueChange(it) }, Modifier.fieldName(placeholder).keyboardDismissExempt().fillMaxWidth().onFocusChanged { isFocused = it.isFocused }.focusRequester(requester).onGloballyPositioned { if (it.size.width > 0) positioned = true }, enabled, readOnly = false, textStyle, keyboardOptions, KeyboardActions(onDone = { commit() }, onSearch = { commit() }), singleLine = true, cursorBrush = SolidColor(inputColors.focusRing))
                    }
                    val clearInteraction = remember { MutableInteractionSource() }; val clearPressed = clearInteraction.collectIsPressedAsState()
                    Spacer(Modifier.width(Spacing.md))
                    // The clear button always takes its full size, so the layout does not shift.
                    // Alpha 0 hides it when value is empty or the bar is disabled, and the same
                    // condition turns its clickable off. Tapping it sends "" through onValueChange
                    // and leaves focus unchanged.
                    Box(modifier = Modifier.size(ControlGeometry.searchClearSize).graphicsLayer { alpha = if (value.isNotEmpty() && enabled) 1f else 0f }.iconPressFeedback(clearPressed.value, ControlGeometry.searchClearSize, CircleShape).semantics { contentDescription = clearDesc }.clickable(clearInteraction, null, enabled && value.isNotEmpty(), role = Role.Button) { onValueChange("") }, contentAlignment = Alignment.Center) { Icon(Icons.x, null, IconSizes.default.sm, colors.mutedForeground) }
                }
                // The overlay is the last child of the box, so it draws above the text and icons.
                FieldFocusOverlay(inputColors, fieldShape, focusedState, enabled, null)
            }
        }
        // With WhileEditing the button follows isFocused. Tapping it clears focus first, so the
        // button then removes itself.
        if (cancelVisible(cancel, isFocused)) {
            val cancelDesc = I18n.strings.common.cancel
            // Cancel dismisses focus and the keyboard and then calls onCancel if given. It does
            // not clear value itself.
            val dismissCancel: () -> Unit = { focusManager.clearFocus(force = true); keyboard?.hide(); onCancel?.invoke() }
            Button(text = cancelDesc, onClick = dismissCancel, type = ButtonType.TEXT, size = ButtonSize.SMALL, disabled = !enabled)
        }
    }
}

/**
 * Tap-target search variant (no free input), drawn on the same FieldSurface as SearchBar.
 */
@Composable
fun SearchBarButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = I18n.strings.field.searchPlaceholder,
    shape: SearchBarShape = SearchBarShape.ROUNDED,
    alignment: SearchBarAlignment = SearchBarAlignment.LEFT,
    variant: FieldVariant = FieldVariant.SECONDARY,
) {
    val colors = Theme.colors
    val shapes = Theme.shapes
    val inputColors = LocalInputColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state drives both the scale of the surface and its pressed fill colour.
    val pressed = interactionSource.collectIsShownPressedAsState()
    val fieldShape = when (shape) {
        SearchBarShape.ROUNDED -> FieldDefaults.shape
        SearchBarShape.SQUARE -> shapes.none
    }
    // fill is always asked for in its enabled form, because this variant has no disabled state.
    val fill = if (variant == FieldVariant.SECONDARY) colors.muted else variant.fill(inputColors.background, true)

    // clearAndSetSemantics replaces the children's semantics with one button described by the
    // placeholder. Its onClick action calls onClick and returns true to report that it was
    // handled.
    Box(modifier = modifier.fillMaxWidth().height(ControlGeometry.selectionTouchTarget).clearAndSetSemantics { role = Role.Button; contentDescription = placeholder; onClick { onClick(); true } }.clickable(interactionSource, null, onClick = onClick), contentAlignment = Alignment.Center) {
        FieldSurface(modifier = Modifier.fillMaxWidth().height(ControlGeometry.searchBarHeight).pressScale(pressed.value), shape = fieldShape, shadowed = variant.shadowed) {
            // CENTER centres the icon and placeholder together as a group. The placeholder here
            // has one line but no ellipsis overflow, unlike SearchBar.
            Row(modifier = Modifier.fillMaxSize().clip(fieldShape).background(pressedSurfaceColor(fill, pressed.value)).border(BorderWidth.thin, inputColors.border, fieldShape).padding(horizontal = Spacing.md), horizontalArrangement = if (alignment == SearchBarAlignment.CENTER) Arrangement.Center else Arrangement.Start, verticalAlignment = Alignment.CenterVertically) { Icon(Icons.magnifyingGlass, null, FieldDefaults.trailingIconSize, colors.mutedForeground); Spacer(Modifier.width(Spacing.sm)); Text(text = placeholder, style = Theme.typography.bodyMedium, color = inputColors.placeholder, maxLines = 1) }
        }
    }
}

/**
 * Search bar followed by a text action button; the cancel button is never shown.
 */
@Composable
fun SearchBarWithAction(
    value: String,
    onValueChange: (String) -> Unit,
    actionText: String = I18n.strings.common.search,
    onAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = I18n.strings.field.searchPlaceholder,
    enabled: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Passing onAction as onSearch means the magnifier, the keyboard search key and the action
        // button all call onAction with the current value. Only the key and the button also
        // dismiss focus.
        SearchBar(value, onValueChange, Modifier.weight(1f), placeholder, enabled, cancel = SearchBarCancel.Never, onSearch = onAction)
        Spacer(Modifier.width(Spacing.sm))
        // Clearing focus and hiding the keyboard before onAction matches what commit does for the
        // keyboard key.
        Button(text = actionText, onClick = { focusManager.clearFocus(force = true); keyboard?.hide(); onAction(value) }, type = ButtonType.TEXT, size = ButtonSize.SMALL, disabled = !enabled)
    }
}

/**
 * Example: WhileEditing with focused false gives false, so the cancel button is hidden until the
 * field gains focus.
 */
fun cancelVisible(mode: SearchBarCancel, focused: Boolean): Boolean = when (mode) {
    SearchBarCancel.Never -> false
    SearchBarCancel.Always -> true
    SearchBarCancel.WhileEditing -> focused
}
