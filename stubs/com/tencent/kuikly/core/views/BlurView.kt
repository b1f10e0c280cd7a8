// Stand-in for Kuikly's native blur view. The desktop cannot blur what lies behind a node, so the view keeps its
// blurRadius (recorded on the node's semantics) and lays out like a plain box.
package com.tencent.kuikly.core.views

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import com.tencent.kuikly.core.base.DeclarativeBaseView

internal val BlurRadiusKey = SemanticsPropertyKey<Float>("BlurRadius")

class BlurAttr {
    internal val radius = mutableFloatStateOf(0f)

    fun blurRadius(radius: Float) {
        this.radius.floatValue = radius
    }
}

class BlurView : DeclarativeBaseView<BlurAttr, Unit>() {
    override val viewAttr: Any = BlurAttr()

    override fun nodeModifier(): Modifier {
        val radius = (viewAttr as BlurAttr).radius.floatValue
        return Modifier.semantics { set(BlurRadiusKey, radius) }
    }
}
