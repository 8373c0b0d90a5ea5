@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The node updater (Updater) of the inlined Layout, whose members Java cannot call by name: set
 * applies the value to the node only when it is being inserted or the value changed.
 */
object NodeUpdater {
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    /** The key hash was set by [set] already; this only takes the composer as the updater. */
    @JvmStatic
    fun syncKeyHash(composer: Composer) {
        Updater<ComposeUiNode>(composer)
    }

    /** The key hash was set by [set] already; this only takes the composer as the updater. */
    @JvmStatic
    fun update(composer: Composer) {
        Updater<ComposeUiNode>(composer)
    }

    /** The key hash was set by [set] already; this only takes the composer as the updater. */
    @JvmStatic
    fun reconcileKeyHash(composer: Composer) {
        Updater<ComposeUiNode>(composer)
    }
}
