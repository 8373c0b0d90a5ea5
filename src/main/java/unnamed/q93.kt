@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The inlined Layout's key-hash setter ([NodeUpdates.setKeyHash]) under the minified name code in compiled form calls. */
object q93 {
    @JvmStatic
    fun s(keyHash: Int, composer: Composer, block: ComposeUiNode.(Int) -> Unit, updaterComposer: Composer) =
        NodeUpdates.setKeyHash(keyHash, composer, block, updaterComposer)
}
