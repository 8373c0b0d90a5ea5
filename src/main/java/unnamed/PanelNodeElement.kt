/*
 * Element holding a switch node's inputs. create builds a SwitchNode from them and sets checked
 * afterwards. update writes checked and invalidates only when the value changed, then passes every
 * other input to updateState on each call. Null is always passed as the fifth constructor and
 * updateState argument.
 */
package unnamed

/**
 * ModifierNodeElement for SwitchNode.
 *
 * onClick is compared by reference.
 */
private class PanelNodeElement(
    private val checked: Boolean,
    private val interactionSource: EventBus?,
    private val shape: Shape?,
    private val enabled: Boolean,
    private val focusable: Boolean,

    private val colors: ColorSpec?,
    private val onClick: () -> Unit,
) : ModifierNodeElement<SwitchNode>() {

    override fun create(): SwitchNode = SwitchNode(
        interactionSource,
        shape,
        enabled,
        focusable,
        null,
        colors,
        onClick,
    ).also { it.checked = checked }

    override fun update(node: SwitchNode) {
        // Comparing first limits invalidation to real changes of checked; updateState still runs
        // on every update.
        if (node.checked != checked) {
            node.checked = checked
            NodeCoordinator.invalidate(node)
        }
        node.updateState(
            interactionSource,
            shape,
            enabled,
            focusable,
            null,
            colors,
            onClick,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, and the class is private and final, so only another
        // PanelNodeElement can match.
        if (other == null || other.javaClass != PanelNodeElement::class.java) return false
        other as PanelNodeElement
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            shape == other.shape &&
            enabled == other.enabled &&
            focusable == other.focusable &&
            colors == other.colors &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        // Hashes colors through its value property instead of the object itself, while equals
        // compares the colors objects.
        result = 31 * result + (colors?.value?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
