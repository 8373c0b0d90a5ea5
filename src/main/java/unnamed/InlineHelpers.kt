@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Pieces of inlined code: the key-hash setter of the inlined Layout and a string concatenation. */
object InlineHelpers {
    /** Sets the composite key hash; the second composer is the one the updater wraps, the same. */
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Composer, block: ComposeUiNode.(Int) -> Unit, updaterComposer: Composer) =
        Updater<ComposeUiNode>(updaterComposer).set(keyHash, block)

    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
