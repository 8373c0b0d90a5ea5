@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The inlined Layout's node updater ([NodeUpdates]) under the minified name code in compiled form calls. */
object kk4 {
    @JvmStatic
    fun <V> d(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) = NodeUpdates.set(composer, value, block)

    @JvmStatic
    fun c(composer: Composer) = NodeUpdates.commitKeyHash(composer)
}
