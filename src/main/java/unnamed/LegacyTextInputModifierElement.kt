/*
 * Carries a text input service adapter, a text field state and a selection manager into a
 * LegacyTextInputModifierNode. create passes all three to the node's constructor. update works in
 * order: an attached node is first deactivated on the adapter it holds, then given this element's
 * adapter and registered as that adapter's activeNode, and last the state and selection manager
 * are copied. equals and hashCode use all three properties.
 */
package unnamed

internal class LegacyTextInputModifierElement(
    val serviceAdapter: PlatformTextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: CancellableContinuation2,
) : ModifierNodeElement<LegacyTextInputModifierNode>() {
    override fun create(): LegacyTextInputModifierNode = LegacyTextInputModifierNode(
        serviceAdapter = serviceAdapter,
        legacyTextFieldState = legacyTextFieldState,
        textFieldSelectionManager = textFieldSelectionManager
    )

    override fun update(node: LegacyTextInputModifierNode) = with(node) {
        if (node.isAttached) {
            // Detach the node from the adapter it was attached to before.
            (serviceAdapter as AndroidTextInputServiceAdapter).hideSoftwareKeyboard()
            node.serviceAdapter.deactivateInput(node)
        }

        // This swap must follow the deactivation above, so deactivateInput reaches the old adapter
        // while the registration below reaches the new one.
        node.serviceAdapter = this@LegacyTextInputModifierElement.serviceAdapter
        node.serviceAdapter.apply {
            if (node.isAttached) {
                // The new adapter should hold no active node yet; an existing one is reported
                // through Log2.checkFailed.
                if (activeNode != null) {
                    Log2.checkFailed("Expected textInputModifierNode to be null")
                }
                activeNode = node
            }
        }

        node.legacyTextFieldState = this@LegacyTextInputModifierElement.legacyTextFieldState
        node.textFieldSelectionManager =
            this@LegacyTextInputModifierElement.textFieldSelectionManager
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTextInputModifierElement) return false
        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier" +
                "(serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
