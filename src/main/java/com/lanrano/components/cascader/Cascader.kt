/*
 * Renders a field that shows the labels of a chosen path through a tree of options, and opens a
 * bottom sheet where the user picks one node per level until reaching a leaf. Eager children come
 * from the options themselves. Lazy children are fetched through loadChildren into a snapshot map
 * keyed by pathKey, and the field and sheet share that map. The sheet keeps its own draft path and
 * active level, asks cascaderLevel what to render, and auto-requests a missing level when the node
 * above it has no eager children. Only choosing a leaf calls onSelect with the full path; closing
 * the sheet drops the draft.
 */
package com.lanrano.components.cascader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.lanrano.components.bottomsheet.BottomSheet
import com.lanrano.components.button.Button
import com.lanrano.components.button.ButtonSize
import com.lanrano.components.button.ButtonType
import com.lanrano.components.closebutton.CloseButton
import com.lanrano.components.icon.Icons
import com.lanrano.components.icon.caretDown
import com.lanrano.components.icon.check
import com.lanrano.components.loading.Loading
import com.lanrano.components.loading.LoadingSize
import com.lanrano.components.tabs.Tab
import com.lanrano.components.tabs.Tabs
import com.lanrano.components.tabs.TabsOutlineType
import com.lanrano.foundation.control.ControlGeometry
import com.lanrano.foundation.field.FieldDefaults
import com.lanrano.foundation.field.FieldErrorText
import com.lanrano.foundation.field.FieldSizeTokens
import com.lanrano.foundation.field.FieldSurface
import com.lanrano.foundation.field.FieldVariant
import com.lanrano.foundation.field.fieldTriggerModifier
import com.lanrano.foundation.field.shadowed
import com.lanrano.foundation.interaction.choiceSemantics
import com.lanrano.foundation.layout.Spacing
import com.lanrano.foundation.motion.rowPressFeedback
import com.lanrano.foundation.primitives.Icon
import com.lanrano.foundation.primitives.Text
import com.lanrano.i18n.I18n
import com.lanrano.theme.LocalInputColors
import com.lanrano.theme.Theme
import com.tencent.kuikly.compose.foundation.clickable
import com.tencent.kuikly.compose.foundation.interaction.MutableInteractionSource
import com.tencent.kuikly.compose.foundation.layout.Arrangement
import com.tencent.kuikly.compose.foundation.layout.Box
import com.tencent.kuikly.compose.foundation.layout.Column
import com.tencent.kuikly.compose.foundation.layout.Row
import com.tencent.kuikly.compose.foundation.layout.fillMaxSize
import com.tencent.kuikly.compose.foundation.layout.fillMaxWidth
import com.tencent.kuikly.compose.foundation.layout.height
import com.tencent.kuikly.compose.foundation.layout.heightIn
import com.tencent.kuikly.compose.foundation.layout.offset
import com.tencent.kuikly.compose.foundation.layout.padding
import com.tencent.kuikly.compose.foundation.lazy.LazyColumn
import com.tencent.kuikly.compose.foundation.lazy.items
import com.tencent.kuikly.compose.ui.Alignment
import com.tencent.kuikly.compose.ui.Modifier
import com.tencent.kuikly.compose.ui.graphics.Color
import com.tencent.kuikly.compose.ui.graphics.RectangleShape
import com.tencent.kuikly.compose.ui.semantics.Role
import com.tencent.kuikly.compose.ui.text.style.TextOverflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns the selection. The sheet only reports a finished path through onSelect, and the
 * field text always reflects whatever selectedPath is passed back in.
 */
@Composable
fun Cascader(
    options: List<CascaderOption>,
    selectedPath: List<String>,
    onSelect: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = I18n.strings.field.selectPlaceholder,
    title: String? = null,
    enabled: Boolean = true,
    error: String? = null,
    variant: FieldVariant = FieldVariant.PRIMARY,
    separator: String = " / ",
    loadChildren: (suspend (CascaderOption) -> List<CascaderOption>)? = null,
    /** Changes when the options source changes, clearing cached lazy children. */
    dataVersion: String? = null,
) {
    val colors = Theme.colors
    // The sheet's visibility is open combined with enabled. Disabling the field therefore hides an
    // open sheet without resetting open, and re-enabling shows it again.
    var open by remember { mutableStateOf(false) }
    // Hoisted (`remember` outside the sheet) so lazily-fetched children survive the
    // sheet closing + reopening. Keyed on the options and dataVersion so a data change
    // drops stale children.
    val loaded = remember(options, dataVersion) { mutableStateMapOf<String, LevelState>() }
    // Only Loaded entries supply lazy children here; Loading or Failed count as unresolved. For
    // example, ["a","b"] under a lazy, not yet loaded "a" shows "A / b", with the raw value for
    // the second level.
    val labels = cascaderLabels(options, selectedPath) { key ->
        (loaded[key] as? LevelState.Loaded)?.children
    }
    // For example, labels ["Asia","Japan"] with the default separator display "Asia / Japan"; an
    // empty path shows the placeholder instead.
    val display = if (selectedPath.isEmpty()) placeholder else labels.joinToString(separator)

    Column(modifier = modifier) {
        FieldSurface(modifier = Modifier.fillMaxWidth(), shadowed = variant.shadowed) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FieldSizeTokens.medium.height)
                    .then(fieldTriggerModifier(enabled, error, variant) { open = true })
                    .padding(horizontal = FieldSizeTokens.medium.paddingHorizontal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = display,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodyMedium,
                    color = if (selectedPath.isEmpty()) LocalInputColors.current.placeholder else LocalInputColors.current.foreground,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(Icons.caretDown, size = FieldDefaults.trailingIconSize, tint = colors.mutedForeground)
            }
        }
        FieldErrorText(error)
    }

    // The sheet and the field share the same loaded map, so fetches made in the sheet also resolve
    // labels in the field.
    BottomSheet.Host(visible = open && enabled, onDismiss = { open = false }) {
        // initialPath seeds the sheet's draft. onComplete closes the sheet before reporting the
        // path.
        CascaderSheet(
            title = title ?: placeholder,
            options = options,
            initialPath = selectedPath,
            loaded = loaded,
            loadChildren = loadChildren,
            onComplete = { path ->
                open = false
                onSelect(path)
            },
            onClose = { open = false },
        )
    }
}

/**
 * The fetch body behind a lazy level request. Storing the result inside the same
 * coroutine that produced it means it lands in whichever `loaded` map THIS request was
 * launched against — so a superseded fetch (after the dataset version changed) writes
 * its result into a discarded map, and can never poison a newer request's state. On
 * cancellation it removes its own (possibly `Loading`) entry.
 */
internal suspend fun fetchCascaderLevel(
    loaded: MutableMap<String, LevelState>,
    key: String,
    loader: suspend () -> List<CascaderOption>,
) {
    // Any failure other than cancellation becomes Failed and the exception itself is dropped; the
    // sheet then shows the retry view for that level.
    try {
        loaded[key] = LevelState.Loaded(loader())
    } catch (e: kotlinx.coroutines.CancellationException) {
        loaded.remove(key)
        // Rethrowing keeps the coroutine finishing as cancelled rather than completing normally.
        throw e
    } catch (_: Exception) {
        loaded[key] = LevelState.Failed
    }
}

// Stable path key with an unambiguous separator (a value could itself contain "/" or "|").
internal fun pathKey(path: List<String>): String = path.joinToString("\u0000")

/**
 * The level a sheet should render for [depth] under [path] in the tree rooted at
 * [options]. Eager children are used directly; a lazy ancestor uses its already-loaded
 * children (else `None`).
 *
 * Only the last level walked (`depth - 1`) reports `Loading`/`Failed`; a shallower
 * lazy level without loaded children yields `None`.
 */
internal fun cascaderLevel(
    options: List<CascaderOption>,
    path: List<String>,
    depth: Int,
    loaded: (String) -> LevelState?,
): Level {
    // Depth 0 returns the root options unchanged. For depth 2 and path ["a","b"], the walk finds
    // "a" and then "b", and returns the children of "b" (eager, or loaded under the key for
    // ["a","b"]).
    var nodes = options
    for (i in 0 until depth) {
        // Returns None when the path is shorter than depth or a value is not found among the
        // current nodes.
        val node = nodes.firstOrNull { it.value == path.getOrNull(i) } ?: return Level.None
        nodes = when {
            // Non-empty eager children win even if the node is also marked as a leaf.
            node.children.isNotEmpty() -> node.children
            // A leaf has no level below it, so the sheet never lists options past a leaf.
            node.isLeaf -> return Level.None
            else -> when (val state = loaded(pathKey(path.take(i + 1)))) {
                is LevelState.Loaded -> state.children
                // A lazy ancestor that is still loading above the last level makes every level
                // below it unresolvable, hence None rather than Loading.
                LevelState.Loading -> return if (i == depth - 1) Level.Loading else Level.None
                LevelState.Failed -> return if (i == depth - 1) Level.Failed else Level.None
                null -> return Level.None
            }
        }
    }
    // The list may be empty; the sheet renders that as "no data" rather than as an error.
    return Level.Options(nodes)
}

// Label per committed level; a level whose node can't be resolved (e.g. lazy children
// not loaded yet) falls back to the raw value.
internal fun cascaderLabels(
    options: List<CascaderOption>,
    path: List<String>,
    loaded: (String) -> List<CascaderOption>?,
): List<String> {
    // Exactly one label is added per path element, so labels.size always equals path.size.
    val labels = ArrayList<String>(path.size)
    var current: List<CascaderOption>? = options
    path.forEachIndexed { i, value ->
        val node = current?.firstOrNull { it.value == value }
        labels.add(node?.label ?: value)
        // Once a node is not found, current becomes null (unless a loaded entry exists for that
        // prefix), and the following values fall back to raw labels.
        current = node?.children?.takeIf { it.isNotEmpty() } ?: loaded(pathKey(path.take(i + 1)))
    }
    return labels
}

// ── Bottom-sheet body: header + level tabs + scrollable column ──────────

@Composable
private fun CascaderSheet(
    title: String,
    options: List<CascaderOption>,
    initialPath: List<String>,
    loaded: SnapshotStateMap<String, LevelState>,
    loadChildren: (suspend (CascaderOption) -> List<CascaderOption>)?,
    onComplete: (List<String>) -> Unit,
    onClose: () -> Unit,
) {
    val colors = Theme.colors
    val strings = I18n.strings
    // This scope belongs to the sheet's composition. Leaving composition cancels in-flight
    // fetches, and fetchCascaderLevel then removes their Loading entries so a later open requests
    // again.
    val scope = rememberCoroutineScope()
    // The fetch always pulls the freshest lambda from the composition it's running in,
    // so a sheet kept open across an `options` change never fetches via a stale dataset.
    val loader = rememberUpdatedState(loadChildren)

    // draft diverges from selectedPath while browsing. For example, an initial path of three
    // values gives active 2, the level holding the deepest committed node; an empty path gives 0.
    var draft by remember { mutableStateOf(initialPath) }
    // Initial level: the level of the deepest committed node, else the root.
    var active by remember { mutableStateOf((initialPath.size - 1).coerceAtLeast(0)) }

    // Reading the snapshot map here makes the sheet recompose when a fetch writes its result.
    val level = cascaderLevel(options, draft, active) { loaded[it] }

    // The deepest node above the active level that the walk can resolve. An unloaded lazy ancestor
    // stops the walk, so that ancestor is requested first, and each load moves this one level down.
    val parent = (active - 1 downTo 0).firstOrNull { nodeAt(options, draft, loaded, it) != null }
    // Auto-lazy-load that node's children while the active level is still unresolved.
    LaunchedEffect(active, draft, parent) {
        // For example, with draft ["a"] and active 1, where "a" is lazy and has no entry, the
        // level is None, so "a" is found at index 0 and requested under path ["a"]. The effect is
        // keyed only on active, draft and parent, so a Failed entry for the active level stays
        // until retry.
        if (parent != null && level == Level.None) {
            nodeAt(options, draft, loaded, parent)
                ?.takeIf { !it.isLeaf && it.children.isEmpty() }
                ?.let { request(loaded, scope, loader.value, it, draft.take(parent + 1)) }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Header: the title centered in a controlLarge-high band, the close button at the trailing end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ControlGeometry.controlLarge)
                .padding(horizontal = Spacing.lg),
            contentAlignment = Alignment.Center,
        ) {
            // The title stays centered in the band regardless of the close button, which is
            // aligned separately.
            Text(
                text = title,
                style = Theme.typography.titleMedium,
                color = colors.foreground,
            )
            // Shift the ✕ outward by half the gap between its touch target and its visual size.
            CloseButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (ControlGeometry.selectionTouchTarget - ControlGeometry.closeButtonSize) / 2),
            )
        }

        // Tab labels come from the draft, not the committed path, so they follow row clicks
        // immediately.
        val labels = cascaderLabels(options, draft) { key ->
            (loaded[key] as? LevelState.Loaded)?.children
        }
        // A committed path is complete only when its deepest node is a leaf (post loads).
        val complete = draft.isNotEmpty() && nodeAt(options, draft, loaded, draft.lastIndex)?.isLeaf == true
        // Tab ids are level indices as strings and are parsed back with toInt. The trailing
        // placeholder's id equals labels.size, the next level. Picking an earlier tab moves active
        // without trimming the draft.
        val tabs = labels.mapIndexed { i, label -> Tab(i.toString(), label) } +
            (if (complete) emptyList() else listOf(Tab(labels.size.toString(), strings.field.selectPlaceholder)))

        // Level tabs (each selected label, plus a placeholder for the next level).
        Tabs(
            tabs,
            active.toString(),
            { active = it.toInt() },
            Modifier.padding(horizontal = Spacing.sm),
            true,
            outlineType = TabsOutlineType.UNDERLINE,
        )

        // Fixed-height viewport for the active level's content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ControlGeometry.cascaderListHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Only Options renders rows; every other state fills the same fixed-height viewport.
            when (level) {
                is Level.Options -> if (level.options.isEmpty()) {
                    Text(
                        text = strings.common.noData,
                        style = Theme.typography.bodyMedium,
                        color = colors.mutedForeground,
                    )
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Values serve as LazyColumn keys, so they must be unique within a level.
                        // A click trims the draft to active and appends the value: ["a","b","c"]
                        // at active 1, clicking "x", gives ["a","x"]. A leaf completes with that
                        // path; otherwise active advances and the effect may load the next level.
                        items(level.options, key = { it.value }) { option ->
                            CascaderRow(
                                option = option,
                                selected = option.value == draft.getOrNull(active),
                                onClick = {
                                    draft = draft.take(active) + option.value
                                    if (option.isLeaf) onComplete(draft) else active += 1
                                },
                            )
                        }
                    }
                }
                // Shown while the last walked lazy level is being fetched.
                Level.Loading -> Loading(size = LoadingSize.MEDIUM)
                // None and Failed share this branch; None renders the same spinner as Loading.
                Level.Failed, Level.None -> if (level == Level.Failed) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(Spacing.sm),
                    ) {
                        Text(
                            text = strings.common.loadFailed,
                            style = Theme.typography.bodyMedium,
                            color = colors.mutedForeground,
                        )
                        // At active 0, nodeAt gets index -1 and finds no parent, so nothing is
                        // requested.
                        Button(
                            text = strings.common.retry,
                            onClick = {
                                // Drop the failed entry for the level about to render, then
                                // request it again from its parent node, if there is one.
                                loaded.remove(pathKey(draft.take(active)))
                                nodeAt(options, draft, loaded, active - 1)?.let {
                                    request(loaded, scope, loader.value, it, draft.take(active))
                                }
                            },
                            type = ButtonType.TEXT,
                            size = ButtonSize.SMALL,
                        )
                    }
                } else {
                    Loading(size = LoadingSize.MEDIUM)
                }
            }
        }
    }
}

// Resolves the node selected at [index] in [draft], walking eager children plus
// loaded lazy children along the way.
private fun nodeAt(
    options: List<CascaderOption>,
    draft: List<String>,
    loaded: SnapshotStateMap<String, LevelState>,
    index: Int,
): CascaderOption? {
    // The level at depth index is the list that contains draft[index]; for example, index 1
    // searches the children of draft[0].
    val level = cascaderLevel(options, draft, index) { loaded[it] }
    val nodes = (level as? Level.Options)?.options ?: return null
    return nodes.firstOrNull { it.value == draft.getOrNull(index) }
}

/**
 * Marks and launches a lazy fetch for the children of option, storing them under the key for path,
 * which must be the prefix ending at option.
 */
internal fun request(
    loaded: SnapshotStateMap<String, LevelState>,
    scope: CoroutineScope,
    loader: (suspend (CascaderOption) -> List<CascaderOption>)?,
    option: CascaderOption,
    path: List<String>,
) {
    val key = pathKey(path)
    // Without a loader, a lazy node can never resolve, so it is marked Failed at once and the
    // retry view appears.
    if (loader == null) {
        loaded[key] = LevelState.Failed
        return
    }
    // Loaded or Loading entries skip the request, which avoids duplicate fetches; absent or Failed
    // entries proceed.
    if (loaded[key] is LevelState.Loaded || loaded[key] == LevelState.Loading) return
    // Writing Loading before launching means a recomposition in between already sees the request
    // and will not start a second one.
    loaded[key] = LevelState.Loading
    // The loader is captured at launch. If options or dataVersion change while this is in
    // flight, the `loaded` map is replaced, so this late write lands in the discarded map.
    scope.launch {
        fetchCascaderLevel(loaded, key) { loader(option) }
    }
}

/**
 * A disabled option gets no click action in semantics, no press feedback, no clickability and
 * muted text. One interaction source drives both rowPressFeedback and clickable, whose own
 * indication is turned off.
 */
@Composable
internal fun CascaderRow(option: CascaderOption, selected: Boolean, onClick: () -> Unit) {
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = FieldSizeTokens.medium.height)
            .choiceSemantics(
                label = option.label,
                selected = selected,
                role = Role.Button,
                onClick = onClick.takeUnless { option.disabled },
            )
            .rowPressFeedback(
                interaction = interactionSource,
                shape = RectangleShape,
                enabled = !option.disabled,
                base = Color.Transparent,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !option.disabled,
                onClick = onClick,
            )
            .padding(horizontal = Spacing.lg),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = option.label,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyMedium,
            color = when {
                // Disabled is checked first, so a disabled option that matches the draft still
                // shows muted text; the check icon below appears regardless.
                option.disabled -> colors.mutedForeground
                selected -> colors.primarySoftForeground
                else -> colors.foreground
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The check mark is the only selection cue besides the text colour.
        if (selected) {
            Icon(Icons.check, size = FieldDefaults.trailingIconSize, tint = colors.primary)
        }
    }
}
