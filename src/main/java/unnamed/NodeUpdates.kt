@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The node updater (Updater) of the inlined Layout, whose members Java cannot call by name: each
 * set applies the value to the node only when it is being inserted or the value changed.
 */
object NodeUpdates {
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    /** The key hash was set by [set] already; this only takes the composer as the updater. */
    @JvmStatic
    fun commitKeyHash(composer: Composer) {
        Updater<ComposeUiNode>(composer)
    }

    /** Sets the composite key hash; the second composer is the one the updater wraps, the same. */
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Composer, block: ComposeUiNode.(Int) -> Unit, updaterComposer: Composer) =
        Updater<ComposeUiNode>(updaterComposer).set(keyHash, block)
}
