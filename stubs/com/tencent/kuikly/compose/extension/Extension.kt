// Stand-in for Kuikly's com.tencent.kuikly.compose.extension on Compose Desktop. These reach native views,
// which the desktop does not have: setProp and placeHolder record their value on the node's semantics
// (native-only hints, nothing to draw), setEvent does nothing, nativeRef hands the block a per-node view
// handle, and MakeKuiklyComposeNode makes a node that keeps its view and lays out like a plain box.
package com.tencent.kuikly.compose.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import com.tencent.kuikly.core.base.DeclarativeBaseView
import java.util.concurrent.ConcurrentHashMap

private val propKeys = ConcurrentHashMap<String, SemanticsPropertyKey<Any>>()

/** The semantics key under which setProp records the native prop [name]. */
internal fun nativePropKey(name: String): SemanticsPropertyKey<Any> = propKeys.getOrPut(name) { SemanticsPropertyKey("prop:$name") }

internal val PlaceHolderKey = SemanticsPropertyKey<String>("PlaceHolder")

fun Modifier.setProp(key: String, value: Any): Modifier = semantics { set(nativePropKey(key), value) }

@Suppress("UNUSED_PARAMETER")
fun Modifier.setEvent(name: String, handler: (Any?) -> Unit): Modifier = this

@Suppress("UNUSED_PARAMETER")
fun Modifier.placeHolder(text: String, color: Color): Modifier = semantics { set(PlaceHolderKey, text) }

fun Modifier.nativeRef(block: DeclarativeBaseView<*, *>.() -> Unit): Modifier = this then NativeRefElement(block)

private class NodeView : DeclarativeBaseView<Unit, Unit>()

private class NativeRefElement(val block: DeclarativeBaseView<*, *>.() -> Unit) : ModifierNodeElement<NativeRefNode>() {
    override fun create() = NativeRefNode(block)

    override fun update(node: NativeRefNode) {
        node.block = block
        if (node.isAttached) block(node.view)
    }

    override fun equals(other: Any?) = other is NativeRefElement && other.block === block

    override fun hashCode() = block.hashCode()
}

private class NativeRefNode(var block: DeclarativeBaseView<*, *>.() -> Unit) : Modifier.Node() {
    val view = NodeView()

    override fun onAttach() = block(view)
}

@Composable
fun <T : DeclarativeBaseView<*, *>> MakeKuiklyComposeNode(
    factory: () -> T,
    modifier: Modifier,
    viewInit: T.() -> Unit,
    viewUpdate: (T) -> Unit,
) {
    val view = remember { factory().apply(viewInit) }
    SideEffect { viewUpdate(view) }
    Box(modifier.then(view.nodeModifier()))
}
