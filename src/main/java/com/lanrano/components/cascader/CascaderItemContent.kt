/*
 * Renders one option row of the active level and builds its click handler. A click writes the
 * option into the shared draft path. A leaf then finishes through onComplete, while a branch moves
 * active one level deeper and, if it has no inline children, asks request to fill loaded.
 */
package com.lanrano.components.cascader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tencent.kuikly.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.CoroutineScope

/**
 * Row content for one option of the active level in the cascader sheet.
 */
internal class CascaderItemContent(
    private val items: List<CascaderOption>,
    private val onComplete: (List<String>) -> Unit,
    private val load: State<suspend (CascaderOption) -> List<CascaderOption>>,
    private val loaded: SnapshotStateMap<String, LevelState>,
    private val scope: CoroutineScope,
    private val draft: MutableState<List<String>>,
    private val active: MutableState<Int>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val option = items[index]
        val activeValue = draft.value.getOrNull(active.value)
        // A draft shorter than the active index yields null, so no row shows as active.
        val isActive = activeValue == option.value
        // The handler reads draft and active when clicked, so it sees their current values
        // although they are not remember keys.
        val onClick: () -> Unit = remember(option, onComplete, load, loaded, scope) {
            {
                // Replace the selection from the active level on with this option.
                val newDraft = draft.value.take(active.value) + option.value
                // With draft [a, b, c], active 1 and option x, the new draft is [a, x].
                draft.value = newDraft
                if (option.isLeaf) {
                    onComplete(newDraft)
                } else {
                    active.value += 1
                    // Children not given up front are fetched through the loader.
                    if (option.children.isEmpty()) {
                        request(loaded, scope, load.value, option, newDraft)
                    }
                }
            }
        }
        CascaderRow(option, isActive, onClick)
    }
}
