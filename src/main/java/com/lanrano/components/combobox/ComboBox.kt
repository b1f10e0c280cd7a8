/*
 * Shows a text Input whose query filters a list of options and, while the field is focused,
 * enabled and has at least one match, floats a SelectPanel of those matches in an overlay anchored
 * under it. The Input reports its root-space bounds and focus into local state, a LaunchedEffect
 * turns that state into opening, moving or closing the overlay, and TrackDropdownAnchor gets the
 * same placement calculation. The overlay id is the shared handle: it is non-null exactly while
 * this code believes a panel is shown, and every close path resets it.
 */
package com.lanrano.components.combobox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.lanrano.components.input.Input
import com.lanrano.components.select.DropdownPlacement
import com.lanrano.components.select.SelectOption
import com.lanrano.components.select.SelectPanel
import com.lanrano.components.select.TrackDropdownAnchor
import com.lanrano.components.select.dropdownBottomInset
import com.lanrano.components.select.dropdownPlacement
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.keyboard.keyboardHeight
import com.lanrano.foundation.layout.Spacing
import com.lanrano.i18n.I18n
import com.lanrano.overlay.OverlayDismissPolicy
import com.lanrano.overlay.OverlayOptions
import com.lanrano.overlay.OverlayPlacement
import com.lanrano.overlay.LocalOverlayViewportSize
import com.lanrano.overlay.rememberOverlay
import com.lanrano.runtime.LocalRuntimeEnvironment
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.geometry.Rect
import com.tencent.kuikly.compose.ui.layout.boundsInRoot
import com.tencent.kuikly.compose.ui.layout.onGloballyPositioned
import com.tencent.kuikly.compose.ui.platform.LocalDensity

/** LanraNo combobox: Input trigger plus anchored select panel. */
@Composable
fun <T> ComboBox(
    query: String,
    onQueryChange: (String) -> Unit,
    options: List<SelectOption<T>>,
    onSelect: (SelectOption<T>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = I18n.strings.field.selectPlaceholder,
    label: String? = null,
    error: String? = null,
    variant: FieldVariant = FieldVariant.PRIMARY,
    autoFocus: Boolean = false,
    filter: (SelectOption<T>, String) -> Boolean = { option, text ->
        text.isBlank() || option.label.contains(text, ignoreCase = true)
    },
) {
    // The overlay host that shows, moves and dismisses the panel, remembered across
    // recompositions.
    val overlay = rememberOverlay()
    val density = LocalDensity.current
    val viewport = LocalOverlayViewportSize.current
    val environment = LocalRuntimeEnvironment.current
    val keyboardHeight = keyboardHeight()
    // Stays null until the Input is first laid out, and nothing can open before then.
    var anchorBounds by remember { mutableStateOf<Rect?>(null) }
    var focused by remember { mutableStateOf(false) }
    var overlayId by remember { mutableStateOf<Long?>(null) }
    var placement by remember { mutableStateOf<DropdownPlacement?>(null) }
    // Recomputed on every composition; the default filter keeps everything for a blank query and,
    // for "ap" over Apple, Grape and Banana, keeps Apple and Grape because the match is a
    // case-insensitive substring test.
    val filtered = options.filter { filter(it, query) }
    // The overlay content and effect outlive a single composition, so they read matches, callback
    // and enabled flag through these holders rather than through captured values.
    val filteredState = rememberUpdatedState(filtered)
    val latestOnSelect = rememberUpdatedState(onSelect)
    val latestEnabled = rememberUpdatedState(enabled)

    // Dismisses the open dropdown (if any) and forgets its overlay id.
    fun closeDropdown() {
        // Clearing the id also lets the effect open a fresh panel on its next run.
        overlayId?.let(overlay::dismiss)
        overlayId = null
    }

    // Opens, repositions or closes the dropdown whenever focus, query, matches or viewport change.
    LaunchedEffect(focused, query, filtered.size, enabled, viewport.height > 0) {
        if (focused && enabled && filtered.isNotEmpty()) {
            // No panel yet, so open one; otherwise the else branch only moves the existing one.
            if (overlayId == null) {
                anchorBounds?.let { bounds ->
                    if (latestEnabled.value && filteredState.value.isNotEmpty()) {
                        // Index -1 because a combobox has no current selection to scroll to; a
                        // null result means no placement fits, and nothing opens.
                        val opened = dropdownPlacement(
                            trigger = bounds,
                            rowCount = filteredState.value.size,
                            selectedRow = -1,
                            density = density,
                            viewportHeight = viewport.height,
                            safeTop = environment.safeArea.top,
                            bottomInset = dropdownBottomInset(environment.safeArea.bottom, keyboardHeight),
                        ) ?: return@let
                        // Stored so that later repositioning can swap the layout the panel reads.
                        placement = opened
                        overlayId = overlay.show(
                            anchor = opened.anchor,
                            options = OverlayOptions(
                                placement = OverlayPlacement.BottomLeft,
                                dismissPolicy = OverlayDismissPolicy.dropdown,
                                offsetY = Spacing.none,
                                modal = false,
                            ),
                            onDismiss = { overlayId = null },
                            contentContainerRect = bounds,
                        ) {
                            // Prefers the most recent placement written by a reposition over the
                            // one from opening.
                            val panelPlacement = placement ?: opened
                            SelectPanel(
                                options = filteredState.value,
                                isSelected = { false },
                                anchorWidth = panelPlacement.anchorWidth,
                                layout = panelPlacement.layout,
                                enabled = latestEnabled.value,
                                onOptionClick = remember(overlay, latestOnSelect) {
                                    { option: SelectOption<T> ->
                                        if (!option.disabled) {
                                            // Disabled options are ignored; for enabled ones the
                                            // panel closes first, then the caller hears of the
                                            // choice.
                                            closeDropdown()
                                            latestOnSelect.value(option)
                                        }
                                    }
                                },
                            )
                        }
                    }
                }
            } else {
                anchorBounds?.let { bounds ->
                    val current = overlayId ?: return@let
                    val moved = dropdownPlacement(
                        trigger = bounds,
                        rowCount = filteredState.value.size,
                        selectedRow = -1,
                        density = density,
                        viewportHeight = viewport.height,
                        safeTop = environment.safeArea.top,
                        bottomInset = dropdownBottomInset(environment.safeArea.bottom, keyboardHeight),
                    )
                    // If the matches no longer fit anywhere, the panel closes instead of being
                    // squeezed.
                    if (moved == null) closeDropdown()
                    else { placement = moved; overlay.updateAnchor(current, moved.anchor, bounds) }
                }
            }
        } else {
            // Losing focus, being disabled or running out of matches all close the panel.
            closeDropdown()
        }
    }
    // Gets the same placement inputs as the effect, plus a placement setter and a close action, so
    // both code paths agree on layout and on clearing the id.
    TrackDropdownAnchor(overlay, overlayId, anchorBounds, { bounds ->
        dropdownPlacement(
            trigger = bounds,
            rowCount = filteredState.value.size,
            selectedRow = -1,
            density = density,
            viewportHeight = viewport.height,
            safeTop = environment.safeArea.top,
            bottomInset = dropdownBottomInset(environment.safeArea.bottom, keyboardHeight),
        )
    }, { placement = it }, remember(overlay) { { closeDropdown() } })
    // Runs once for the life of the composable and dismisses any panel still open when it leaves
    // composition.
    DisposableEffect(Unit) { onDispose { overlayId?.let { overlay.dismiss(it) } } }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Input is the anchor, and its bounds are measured in root coordinates each time it is
        // laid out. Its focus changes drive the effect above.
        Input(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { anchorBounds = it.boundsInRoot() },
            placeholder = placeholder.orEmpty(),
            label = label,
            error = error,
            enabled = enabled,
            variant = variant,
            onFocusChange = { focused = it },
            autoFocus = autoFocus,
        )
    }
}
