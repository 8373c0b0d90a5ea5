/*
 * Builds and refreshes a CoreTextFieldSemanticsNode from nine text-field properties. create copies
 * every property into a new node and installs an ActionRunner over that node as the manager's
 * callback. update copies the new values over the old ones and invalidates the node when some of
 * them change. It installs a new callback only when the manager itself changes. equals compares
 * the same nine properties, and hashCode also folds in a constant false that toString reports as
 * readOnly.
 */
package unnamed

class CoreTextFieldSemanticsModifier(
    val transformedText: TransformedText,
    val value: ActionSet,
    val state: CancellableContinuation2,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: StateStore,
    val manager: ContinuationHolder2,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester
) : ModifierNodeElement2() {
    override fun create(): ModifierNode2 {
        val node = CoreTextFieldSemanticsNode()
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        // Hooks the manager back to this node with ActionRunner argument 4, whereas update passes
        // 0 when it replaces the manager.
        manager.callback = ActionRunner(node, 4)
        return node
    }

    override fun update(node: ModifierNode2) {
        val semanticsNode = node as CoreTextFieldSemanticsNode
        // These old values must be read before the assignments below overwrite them, or the change
        // checks would always compare equal values.
        val previousEnabled = semanticsNode.enabled
        val previousIsPassword = semanticsNode.isPassword
        val previousImeOptions = semanticsNode.imeOptions
        val previousManager = semanticsNode.manager
        semanticsNode.transformedText = transformedText
        semanticsNode.value = value
        semanticsNode.state = state
        semanticsNode.enabled = enabled
        semanticsNode.isPassword = isPassword
        semanticsNode.offsetMapping = offsetMapping
        semanticsNode.manager = manager
        semanticsNode.imeOptions = imeOptions
        semanticsNode.focusRequester = focusRequester
        // A selection that is not collapsed forces invalidation even when enabled, imeOptions and
        // isPassword are unchanged.
        if (enabled != previousEnabled || 
            enabled != previousEnabled || 
            imeOptions != previousImeOptions || 
            isPassword != previousIsPassword || 
            !isCollapsed(value.selection)) {
            NodeCoordinator.invalidate(semanticsNode)
        }
        // The managers are compared with equals, so a new but equal manager keeps the callback it
        // already holds.
        if (manager != previousManager) {
            manager.callback = ActionRunner(semanticsNode, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        // An identical reference returns true without comparing fields, and a non-matching type
        // returns false.
        if (this !== other) {
            if (other is CoreTextFieldSemanticsModifier) {
                return transformedText == other.transformedText &&
                        value == other.value &&
                        state == other.state &&
                        enabled == other.enabled &&
                        isPassword == other.isPassword &&
                        offsetMapping == other.offsetMapping &&
                        manager == other.manager &&
                        imeOptions == other.imeOptions &&
                        focusRequester == other.focusRequester
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is added, then the sum is multiplied by 31, with Int overflow wrapping
        // silently. For example, transformedText hash 2 and value hash 5 give h = 62 and h1 = (5 +
        // 62) * 31 = 2077.
        val h = transformedText.hashCode() * 31
        val h1 = (value.hashCode() + h) * 31
        // false stands for the fixed readOnly flag
        val h2 = combineHash((state.hashCode() + h1) * 31, 31, false)
        val h3 = combineHash(h2, 31, enabled)
        val h4 = combineHash(h3, 31, isPassword)
        val h5 = (offsetMapping.hashCode() + h4) * 31
        val h6 = (manager.hashCode() + h5) * 31
        val h7 = (imeOptions.hashCode() + h6) * 31
        return focusRequester.hashCode() + h7
    }

    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(" +
                "transformedText=" + transformedText + ", " +
                "value=" + value + ", " +
                "state=" + state + ", " +
                "readOnly=false, " +
                "enabled=" + enabled + ", " +
                "isPassword=" + isPassword + ", " +
                "offsetMapping=" + offsetMapping + ", " +
                "manager=" + manager + ", " +
                "imeOptions=" + imeOptions + ", " +
                "focusRequester=" + focusRequester +
                ")"
    }
}
