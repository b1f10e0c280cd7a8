// Stand-in for Kuikly's native view base class. On Compose Desktop there is no native view tree: an instance is
// a per-node handle, handed out by nativeRef and MakeKuiklyComposeNode, that keeps its identity and attributes.
package com.tencent.kuikly.core.base

import androidx.compose.ui.Modifier

abstract class DeclarativeBaseView<A, E> {
    /** The view's attributes; a view kind that has some keeps them here. */
    open val viewAttr: Any = Unit

    /** What the node shows on the desktop in place of the native view. */
    open fun nodeModifier(): Modifier = Modifier
}
