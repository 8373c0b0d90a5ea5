@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** The setters the inlined Layout applies to a layout node ([FocusNode]), under the minified name code in compiled form reads. */
object ok1 {
    @JvmField
    val S: ComposeUiNode.(MeasurePolicy) -> Unit = FocusNode.setMeasurePolicy

    @JvmField
    val R: ComposeUiNode.(CompositionLocalMap) -> Unit = FocusNode.setLocalMap

    @JvmField
    val T: ComposeUiNode.(Int) -> Unit = FocusNode.setKeyHash

    @JvmField
    val Q: ComposeUiNode.(Modifier) -> Unit = FocusNode.setModifier
}
