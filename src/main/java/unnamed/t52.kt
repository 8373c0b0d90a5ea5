@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** The layout node factory (ComposeUiNode.Constructor) under the minified name code in compiled form reads. */
object t52 {
    @JvmField
    val w0: () -> ComposeUiNode = NodeConstructors.layoutNode
}
