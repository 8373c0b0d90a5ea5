@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** The factory of a layout node, as the inlined Layout passes it to createNode. */
object LayoutNodes {
    @JvmField
    val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor

    @JvmField
    val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
}
