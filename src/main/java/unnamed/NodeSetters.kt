/*
 * Each field holds one of ComposeUiNode's four setters, for the measure policy, the resolved
 * composition locals, the composite key hash or the modifier, and several fields share the same
 * setter, so passing either name as the block to NodeUpdater.set or NodeUpdates.set makes the same
 * change. The suppressions let the fields refer to node members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** The setters the inlined Layout applies to a layout node, under the names two callers use. */
object NodeSetters {
    /**
     * The same lambda is also published as setMeasurePolicy.
     */
    @JvmField
    val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val SET_LOCAL_MAP: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    /**
     * The key hash setter has three names: this, setCompositeKeyHash and setKeyHash.
     */
    @JvmField
    val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField
    val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField
    val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
}
